/*
 * Declares the hook through which a Hilt component injects fields into a
 * SpecialVideoDetailsActivity.
 */
package com.cydara.mytvsuper.atv.ui.details;

public interface SpecialVideoDetailsActivity_GeneratedInjector {
  void injectSpecialVideoDetailsActivity(
      SpecialVideoDetailsActivity specialVideoDetailsActivity);
}
