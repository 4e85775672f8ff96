/*
 * Subclasses the support library FileProvider without adding or overriding any behaviour.
 */
package com.common;

import android.support.v4.content.FileProvider;

public class MyProvider  extends FileProvider {
}
