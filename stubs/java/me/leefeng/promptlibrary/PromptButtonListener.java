/*
 * Stand-in for the PromptDialog library's button listener (JitPack only, not served here).
 */
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
