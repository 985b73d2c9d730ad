/*
 * Declares the single method used to set the dependencies of a HdmiReceiver.
 */
package com.cydara.mytvsuper.atv.gtm;

public interface HdmiReceiver_GeneratedInjector {
  void injectHdmiReceiver(HdmiReceiver hdmiReceiver);
}
