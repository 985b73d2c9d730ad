/*
 * Lets a Dagger component inject fields into a TimeSlotPopUpFragment instance.
 */
package com.cydara.mytvsuper.atv.ui.popup;

public interface TimeSlotPopUpFragment_GeneratedInjector {
  void injectTimeSlotPopUpFragment(TimeSlotPopUpFragment timeSlotPopUpFragment);
}
