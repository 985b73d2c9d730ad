/*
 * Declares the method a Hilt component calls to inject the fields of a FavoriteFragment.
 */
package com.cydara.mytvsuper.atv.ui.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
