/*
 * Declares the method a Hilt component calls to inject the fields of a HorseRacingHistoryFragment.
 */
package com.cydara.mytvsuper.atv.ui.details.horse;

public interface HorseRacingHistoryFragment_GeneratedInjector {
  void injectHorseRacingHistoryFragment(HorseRacingHistoryFragment horseRacingHistoryFragment);
}
