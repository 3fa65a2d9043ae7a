/*
 * Declares an empty utility class with no fields or methods.
 */
package com.lz.util;

public class BitmapTool {
}
