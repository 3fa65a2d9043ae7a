/*
 * Declares an empty public class with no fields or methods.
 */
package com.lz.share;


public class EZVersion {
}
