/*
 * Observer variant that also receives a clear call with no arguments.
 */
package com.cydara.media.view.observer;

public interface TrackObserver extends Observer
{
	public void clear();
}
