/*
 * Declares an empty public class; it has only the implicit default constructor.
 */
package com.rendador;

public class zzz {
}
