/*
 * Declares the single method through which a ReminderPopUpActivity gets its fields injected.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface ReminderPopUpActivity_GeneratedInjector {
  void injectReminderPopUpActivity(ReminderPopUpActivity reminderPopUpActivity);
}
