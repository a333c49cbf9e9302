/*
 * A single callback from async work back to the UI. Callers cast ob to the type they expect, and
 * it may be null.
 */
package com.ixvavan.yjsb.interfaces;

public interface UpdateUi {
	void updateUI(Object ob);
}
