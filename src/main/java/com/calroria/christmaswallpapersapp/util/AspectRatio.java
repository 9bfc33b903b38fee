/*
 * Holds two public ints, both zero until a caller sets them.
 */
package com.calroria.christmaswallpapersapp.util;

/**
 * Width to height proportion, x:y, handed to the image cropper.
 */
public final class AspectRatio {
	public int x;
	public int y;
}
