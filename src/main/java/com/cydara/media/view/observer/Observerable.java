/*
 * Subject contract for observers of type O: register, remove one or all, and notify a given
 * observer.
 */
package com.cydara.media.view.observer;

public interface Observerable<O extends Observer>
{
	public void register(O observer);
	
	public void remove(O observer);
	
	public void removeAll();
	
	public void notifyChange(O observer);
}
