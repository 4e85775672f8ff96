/*
 * Stand-in for Android-PickerView's options listener (JitPack only, not served here):
 * OptionsPickerView calls it with the picked index of each column when the submit button is
 * pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
