/*
 * Stand-in for the PromptDialog library's button (JitPack only, not served here): a label, its
 * listener, the colours it is drawn in, and whether the click waits for the dialog to close.
 */
package me.leefeng.promptlibrary;

import android.graphics.Color;

public class PromptButton {

    private final String text;
    private final PromptButtonListener listener;
    private int textColor = Color.BLACK;
    private int focusBacColor = Color.LTGRAY;
    private boolean delyClick;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getFocusBacColor() {
        return focusBacColor;
    }

    public void setFocusBacColor(int focusBacColor) {
        this.focusBacColor = focusBacColor;
    }

    public boolean isDelyClick() {
        return delyClick;
    }

    public void setDelyClick(boolean delyClick) {
        this.delyClick = delyClick;
    }
}
