/*
 * Callback contract for receiving a change notification that carries one boolean flag.
 */
package com.cydara.media.view.observer;

public interface Observer
{
	public void onChange(boolean view);
}
