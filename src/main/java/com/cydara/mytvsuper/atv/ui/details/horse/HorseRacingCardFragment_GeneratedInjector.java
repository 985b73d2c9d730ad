/*
 * Declares the method a Hilt component calls to inject the fields of a HorseRacingCardFragment.
 */
package com.cydara.mytvsuper.atv.ui.details.horse;

public interface HorseRacingCardFragment_GeneratedInjector {
  void injectHorseRacingCardFragment(HorseRacingCardFragment horseRacingCardFragment);
}
