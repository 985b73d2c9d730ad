/*
 * Declares a one-method contract for injecting values into a SuperApplication instance.
 */
package com.cydara.mytvsuper.atv;

public interface SuperApplication_GeneratedInjector {
  void injectSuperApplication(SuperApplication superApplication);
}
