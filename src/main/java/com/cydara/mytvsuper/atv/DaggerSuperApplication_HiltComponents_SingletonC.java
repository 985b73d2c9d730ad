/*
 * Builds the application's Hilt dependency graph as a chain of nested components. One singleton
 * component is created from the application context, with activity-retained, activity, fragment,
 * view, view-model and service components below it, each holding references to its ancestors.
 * Singleton objects such as the database, the DAOs, the network clients and the Gone instance are
 * created lazily, once each, through id-dispatching providers wrapped in DoubleCheck.
 * Activity-level values such as the language string and the UI callbacks are recomputed from the
 * host activity on every request. Fields are set through the inject methods, view models are built
 * on demand from a provider map keyed by class name, and child components can only be made through
 * builders handed out by their parent.
 */
package com.cydara.mytvsuper.atv;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;
import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideCategorySubMenuCallbackFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideChannelSubMenuCallbackFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideContentFragmentListenerFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideLanguageFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideOnEpisodeClickListenerFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideOnNextOrPreviousEpisodeListenerFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideProfileSubMenuCallbackFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideSettingSubMenuCallbackFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideSideMenuCallbackFactory;
import com.cydara.mytvsuper.atv.di.ActivityModule_ProvideSubMenuCallbackFactory;
import com.cydara.mytvsuper.atv.di.AppModule;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideAppDatabaseFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideChannelPreviewDaoFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideCheckDrmIdSchedulerTransformerFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideCustomerDaoFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideDataStoreFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideErrorCodeDaoFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideGoneFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideMoshiFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideNavigatorFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideSubscriptionsResponseConverterFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvideSurveyHistoryDaoFactory;
import com.cydara.mytvsuper.atv.di.AppModule_ProvidesContextFactory;
import com.cydara.mytvsuper.atv.di.NetworkModule;
import com.cydara.mytvsuper.atv.di.NetworkModule_ProvideApiRetrofitFactory;
import com.cydara.mytvsuper.atv.di.NetworkModule_ProvideApiServiceFactory;
import com.cydara.mytvsuper.atv.di.NetworkModule_ProvideOkHttpClientFactory;
import com.cydara.mytvsuper.atv.di.NetworkModule_ProvideRetrofitFactory;
import com.cydara.mytvsuper.atv.gtm.HdmiReceiver;
import com.cydara.mytvsuper.atv.gtm.HdmiReceiver_MembersInjector;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.helper.Navigator;
import com.cydara.mytvsuper.atv.helper.NetworkTrackingHelper;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener;
import com.cydara.mytvsuper.atv.listener.OnNextOrPreviousEpisodeListener;
import com.cydara.mytvsuper.atv.listener.SideMenuCallback;
import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.persistence.AppDatabase;
import com.cydara.mytvsuper.atv.persistence.ChannelPreviewDao;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter;
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao;
import com.cydara.mytvsuper.atv.player.ChannelPreviewManager;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;
import com.cydara.mytvsuper.atv.repository.HomeRepository;
import com.cydara.mytvsuper.atv.service.ApiService;
import com.cydara.mytvsuper.atv.ui.SplashActivity;
import com.cydara.mytvsuper.atv.ui.SplashViewModel;
import com.cydara.mytvsuper.atv.ui.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment;
import com.cydara.mytvsuper.atv.ui.category.CategoryViewModel;
import com.cydara.mytvsuper.atv.ui.category.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity;
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel;
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.details.VerticalDetailsFragment;
import com.cydara.mytvsuper.atv.ui.details.VerticalDetailsFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsActivity;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsFragment;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsViewModel;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingCardFragment;
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingCardFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingHistoryFragment;
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingHistoryFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment;
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment;
import com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel;
import com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteFragment;
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteViewModel;
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneFragment;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.home.BannerQrCodeFragment;
import com.cydara.mytvsuper.atv.ui.home.BaseHomeFragment;
import com.cydara.mytvsuper.atv.ui.home.BaseHomeFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.CategorySubMenuFragment;
import com.cydara.mytvsuper.atv.ui.home.CategorySubMenuFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.ChannelSubMenuFragment;
import com.cydara.mytvsuper.atv.ui.home.ChannelSubMenuFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.EditorialDetailFragment;
import com.cydara.mytvsuper.atv.ui.home.EditorialDetailFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.HomeFragment;
import com.cydara.mytvsuper.atv.ui.home.HomeViewModel;
import com.cydara.mytvsuper.atv.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.home.MainActivity;
import com.cydara.mytvsuper.atv.ui.home.MainActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment;
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.SideMenuFragment;
import com.cydara.mytvsuper.atv.ui.home.SideMenuFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.SubcatRowDetailFragment;
import com.cydara.mytvsuper.atv.ui.home.SubcatRowDetailFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.home.SurveyWebViewActivity;
import com.cydara.mytvsuper.atv.ui.home.SurveyWebViewActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.lps.LpFragment;
import com.cydara.mytvsuper.atv.ui.lps.LpFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.lps.LpViewModel;
import com.cydara.mytvsuper.atv.ui.lps.LpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.player.HorseVideoPlayerActivity;
import com.cydara.mytvsuper.atv.ui.player.HorseVideoPlayerActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerFragment;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerViewModel;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment;
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel;
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.popup.CreditCardPopUpFragment;
import com.cydara.mytvsuper.atv.ui.popup.CreditCardPopUpFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment;
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel;
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.popup.TNCPopUpFragment;
import com.cydara.mytvsuper.atv.ui.popup.TNCPopUpFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.popup.TimeSlotPopUpFragment;
import com.cydara.mytvsuper.atv.ui.popup.TimeSlotPopUpFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.ChangePasswordFragment;
import com.cydara.mytvsuper.atv.ui.profile.ChangePasswordViewModel;
import com.cydara.mytvsuper.atv.ui.profile.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity;
import com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeFragment;
import com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel;
import com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.LoginFragment;
import com.cydara.mytvsuper.atv.ui.profile.LoginFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginQrCodeFragment;
import com.cydara.mytvsuper.atv.ui.profile.LoginQrCodeFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginViewModel;
import com.cydara.mytvsuper.atv.ui.profile.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeFragment;
import com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeViewModel;
import com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.MyAccountFragment;
import com.cydara.mytvsuper.atv.ui.profile.MyAccountFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.MyAccountViewModel;
import com.cydara.mytvsuper.atv.ui.profile.MyAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.MyBillingFragment;
import com.cydara.mytvsuper.atv.ui.profile.MyBillingViewModel;
import com.cydara.mytvsuper.atv.ui.profile.MyBillingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionFragment;
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel;
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionFragment;
import com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionViewModel;
import com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.PairingFragment;
import com.cydara.mytvsuper.atv.ui.profile.PairingFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.PairingViewModel;
import com.cydara.mytvsuper.atv.ui.profile.PairingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlFragment;
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel;
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.RegisterAndSubscribeFragment;
import com.cydara.mytvsuper.atv.ui.profile.RegisterAndSubscribeFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.ReminderPopUpActivity;
import com.cydara.mytvsuper.atv.ui.profile.ReminderPopUpActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.TestLoginPinOrCodeActivity;
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardFragment;
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardViewModel;
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionFragment;
import com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel;
import com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileActivity;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileFragment;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileStep1Fragment;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileStep1Fragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileStep2Fragment;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileStep2Fragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerActivity;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMFragment;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMOfferDetailsFragment;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMOfferStatusFragment;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemFragment;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemSuccessFragment;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMViewModel;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.search.SearchFragment;
import com.cydara.mytvsuper.atv.ui.search.SearchFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.search.SearchResultFragment;
import com.cydara.mytvsuper.atv.ui.search.SearchResultFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.search.SearchViewModel;
import com.cydara.mytvsuper.atv.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.setting.AboutFragment;
import com.cydara.mytvsuper.atv.ui.setting.AboutFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.setting.ContactUsFragment;
import com.cydara.mytvsuper.atv.ui.setting.ContactUsFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.setting.QnAFragment;
import com.cydara.mytvsuper.atv.ui.setting.QnAFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.setting.SettingListFragment;
import com.cydara.mytvsuper.atv.ui.setting.SettingListFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment;
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsFragment;
import com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsViewModel;
import com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.subscription.NormalSubscriptionFragment;
import com.cydara.mytvsuper.atv.ui.subscription.NormalSubscriptionFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.subscription.NormalSubscriptionListFragment;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessFragment;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.subscription.QrCodeSubscriptionFragment;
import com.cydara.mytvsuper.atv.ui.subscription.QrCodeSubscriptionFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity;
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginFragment;
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel;
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel_HiltModules_KeyModule_ProvideFactory;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity_MembersInjector;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsFragment;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsFragment_MembersInjector;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Suppresses unchecked and raw-type warnings for the whole class. The SwitchingProvider classes
 * cast each constructed object to T, and getHiltViewModelMap widens typed providers to
 * Provider<ViewModel> through raw Provider casts; neither compiles cleanly without this.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSuperApplication_HiltComponents_SingletonC {
  // Private and empty, so the class itself cannot be instantiated; the only way in is builder(),
  // which leads to a SingletonCImpl.
  private DaggerSuperApplication_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on every call, and builders share no state. Two builders that both reach
  // build() produce two independent SingletonCImpl graphs, each with its own DoubleCheck caches
  // and so its own copies of every singleton binding.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root component needs. The other module setters exist only so
  // callers can pass those modules; they null-check the argument and keep nothing.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() checks it, and
     * SingletonCImpl later reads it in provider cases 1 and 3 to obtain the Application.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNull on a null argument, but
     * otherwise discards it. Every AppModule binding in this graph is reached through a static
     * factory method such as AppModule_ProvideGoneFactory.provideGone, so no module instance is
     * stored or consulted.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The only setter whose argument is kept. A null argument is rejected at once with
     * NullPointerException, and the call returns this builder so it can be chained before build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same pattern as appModule: null is rejected, a non-null module is ignored, and nothing in
     * the graph depends on whether this method was called.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * NetworkModule bindings (both Retrofit instances, OkHttpClient and ApiService) are also
     * obtained through static factory methods, so the module passed here is checked for null and
     * then dropped.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
     * the setter was never called. Otherwise this creates SingletonCImpl, whose constructor only
     * wires providers; no database, client or Gone instance exists until a provider's get() is
     * first called.
     */
    public SuperApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs no seed value from the caller, so build() can run straight away. Every build() produces
  // a new ActivityRetainedCImpl, each with its own cached ActivityRetainedLifecycle.
  private static final class ActivityRetainedCBuilder implements SuperApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SuperApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Carries the singleton and retained components down to the activity component. The activity
  // passed in becomes the only source for the language string and every UI callback the activity
  // and fragment components hand out.
  private static final class ActivityCBuilder implements SuperApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() refuses to continue while it is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null right away with NullPointerException instead of waiting for build(), and
     * returns this builder for chaining. The other builders' setters below follow the same rule.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if no activity was set. Otherwise the new ActivityCImpl shares
     * the singleton and retained components given to this builder, so all activities under one
     * retained component see the same ActivityRetainedLifecycle.
     */
    @Override
    public SuperApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Holds all three ancestor components so the fragment component can reach singleton DAOs through
  // singletonCImpl and activity-derived values through activityCImpl. Only the fragment has to be
  // supplied by the caller.
  private static final class FragmentCBuilder implements SuperApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * The fragment is required here, yet FragmentCImpl does not keep it: every value a fragment
     * receives comes from an ancestor component, not from the fragment object.
     */
    @Override
    public SuperApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a view that lives inside a fragment, so it threads all four ancestors
  // through. Only the view must be supplied.
  private static final class ViewWithFragmentCBuilder implements SuperApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when view(...) was not called. The resulting component stores
     * the ancestors but not the view.
     */
    @Override
    public SuperApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Like the fragment-bound view builder but with no fragment ancestor; it comes from
  // ActivityCImpl.viewComponentBuilder and needs only a view.
  private static final class ViewCBuilder implements SuperApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SuperApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds the singleton and retained components but no activity or fragment. View models built
  // through it therefore cannot reach activity-derived bindings such as the language string or the
  // menu callbacks, only singleton and view-model-level ones.
  private static final class ViewModelCBuilder implements SuperApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Like the other setters, null is rejected with NullPointerException on the spot; the handle
     * is checked again for presence in build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The two inputs are checked one after the other, so a missing SavedStateHandle is reported
     * before a missing ViewModelLifecycle. Each build() yields a fresh ViewModelCImpl with its own
     * set of 35 providers.
     */
    @Override
    public SuperApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the singleton component, skipping the retained and
  // activity levels, so a service can reach only singleton bindings.
  private static final class ServiceCBuilder implements SuperApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException when no service was given; ServiceCImpl receives it but does
     * not store it.
     */
    @Override
    public SuperApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds references to its four ancestors and offers no bindings or inject methods of its own;
  // the view passed to the constructor is not kept.
  private static final class ViewWithFragmentCImpl extends SuperApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // View component for views attached directly to an activity; like the fragment-bound variant it
  // only stores its ancestors and drops the view.
  private static final class ViewCImpl extends SuperApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-scoped component. Each public inject method forwards to a private helper that fills
  // the fields of one activity class, and this component hands out fragment, view and view-model
  // builders that carry it and its ancestors. It caches nothing itself: the language and callbacks
  // are computed again from activity on every request, while DAOs and other singletons come from
  // singletonCImpl.
  private static final class ActivityCImpl extends SuperApplication_HiltComponents.ActivityC {
    /**
     * The activity this component was built for. Every ActivityModule provision below reads it, so
     * fragments under this activity receive callbacks and language derived from their host
     * activity rather than from themselves.
     */
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to FragmentCBuilder and ViewCBuilder so those children can reach
     * activity-derived bindings; it is the same object as this from construction on.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * Each public inject method only delegates to a private helper with the same name plus 2. The
     * helpers return the instance they filled, but these void methods discard it.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSpecialVideoDetailsActivity(
        SpecialVideoDetailsActivity specialVideoDetailsActivity) {
      injectSpecialVideoDetailsActivity2(specialVideoDetailsActivity);
    }

    @Override
    public void injectVideoDetailsActivity(VideoDetailsActivity videoDetailsActivity) {
      injectVideoDetailsActivity2(videoDetailsActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSurveyWebViewActivity(SurveyWebViewActivity surveyWebViewActivity) {
      injectSurveyWebViewActivity2(surveyWebViewActivity);
    }

    @Override
    public void injectHorseVideoPlayerActivity(HorseVideoPlayerActivity horseVideoPlayerActivity) {
      injectHorseVideoPlayerActivity2(horseVideoPlayerActivity);
    }

    @Override
    public void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity) {
      injectLivePlayerActivity2(livePlayerActivity);
    }

    @Override
    public void injectVODPlayerActivity(VODPlayerActivity vODPlayerActivity) {
      injectVODPlayerActivity2(vODPlayerActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectReminderPopUpActivity(ReminderPopUpActivity reminderPopUpActivity) {
      injectReminderPopUpActivity2(reminderPopUpActivity);
    }

    @Override
    public void injectTestLoginPinOrCodeActivity(
        TestLoginPinOrCodeActivity testLoginPinOrCodeActivity) {
      injectTestLoginPinOrCodeActivity2(testLoginPinOrCodeActivity);
    }

    @Override
    public void injectCreateProfileActivity(CreateProfileActivity createProfileActivity) {
      injectCreateProfileActivity2(createProfileActivity);
    }

    @Override
    public void injectProfileIconPickerActivity(ProfileIconPickerActivity profileIconPickerActivity) {
      injectProfileIconPickerActivity2(profileIconPickerActivity);
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
      injectSubscriptionActivity2(subscriptionActivity);
    }

    @Override
    public void injectNewVideoDetailsActivity(NewVideoDetailsActivity newVideoDetailsActivity) {
      injectNewVideoDetailsActivity2(newVideoDetailsActivity);
    }

    /**
     * Pairs the set of 35 view-model keys with a brand-new ViewModelCBuilder built from this
     * activity's singleton and retained components. Every call creates a new builder, so nothing
     * about view-model construction is cached here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the keys of the same 35 view models that ViewModelCImpl.getHiltViewModelMap exposes; a
     * view model added there needs its key here too. ImmutableSet.of keeps one copy of any
     * repeated key and throws NullPointerException if a key is null. A new set is built on every
     * call.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckPinPopUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EpgNewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginAndSubscribeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginWelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MGMViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyBillingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyTVODSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PairingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileIconPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseSuccessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SMSVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SpecialVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscribePlanLoginModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateCreditCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VODPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Another uncached builder: each call yields a separate ViewModelCBuilder, and each of its
     * build() calls creates a separate ViewModelCImpl.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component into the fragment builder, so any fragment built from it
     * resolves language and callbacks against this component's activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a view component under this activity; unlike the fragment-bound builder, it has no
     * fragment ancestor to pass along.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Recomputes the language value from the activity at every call, so each activity or fragment
     * receives whatever the activity yields at the moment of injection, not a value captured when
     * this component was built.
     */
    private String string() {
      return ActivityModule_ProvideLanguageFactory.provideLanguage(this.activity);
    }

    /**
     * Each callback getter from here on hands the activity to an ActivityModule factory and
     * returns the result without caching it. Two fragments injected at different times both
     * receive values derived from the same activity object.
     */
    private ContentCallback contentCallback() {
      return ActivityModule_ProvideContentFragmentListenerFactory.provideContentFragmentListener(this.activity);
    }

    /**
     * The general sub-menu callback; many fragments receive it alongside a more specific one, and
     * each request derives it afresh from the activity.
     */
    private SubMenuCallback subMenuCallback() {
      return ActivityModule_ProvideSubMenuCallbackFactory.provideSubMenuCallback(this.activity);
    }

    /**
     * Used by both VerticalDetailsFragment and VideoDetailsFragment; each of them gets its own
     * call of this method.
     */
    private OnEpisodeClickListener onEpisodeClickListener() {
      return ActivityModule_ProvideOnEpisodeClickListenerFactory.provideOnEpisodeClickListener(this.activity);
    }

    private OnNextOrPreviousEpisodeListener onNextOrPreviousEpisodeListener() {
      return ActivityModule_ProvideOnNextOrPreviousEpisodeListenerFactory.provideOnNextOrPreviousEpisodeListener(this.activity);
    }

    /**
     * CategorySubMenuCallback, ChannelSubMenuCallback, ProfileSubMenuCallback and
     * SettingSubMenuCallback are nested types of their fragments, yet all four are obtained from
     * the activity, not from the fragment being injected.
     */
    private CategorySubMenuFragment.CategorySubMenuCallback categorySubMenuCallback() {
      return ActivityModule_ProvideCategorySubMenuCallbackFactory.provideCategorySubMenuCallback(this.activity);
    }

    private ChannelSubMenuFragment.ChannelSubMenuCallback channelSubMenuCallback() {
      return ActivityModule_ProvideChannelSubMenuCallbackFactory.provideChannelSubMenuCallback(this.activity);
    }

    private ProfileSubMenuFragment.ProfileSubMenuCallback profileSubMenuCallback() {
      return ActivityModule_ProvideProfileSubMenuCallbackFactory.provideProfileSubMenuCallback(this.activity);
    }

    /**
     * Only SideMenuFragment receives this callback in the helpers below.
     */
    private SideMenuCallback sideMenuCallback() {
      return ActivityModule_ProvideSideMenuCallbackFactory.provideSideMenuCallback(this.activity);
    }

    private SettingSubMenuFragment.SettingSubMenuCallback settingSubMenuCallback() {
      return ActivityModule_ProvideSettingSubMenuCallbackFactory.provideSettingSubMenuCallback(this.activity);
    }

    /**
     * SplashActivity receives only the language field set through BaseFragmentActivity's injector.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      return instance;
    }

    /**
     * The base-class language is set first, then the two DAOs. Both DAOs come from DoubleCheck
     * providers, so every activity, fragment and view model that receives a CustomerDao or
     * ErrorCodeDao shares the same instance.
     */
    private SpecialVideoDetailsActivity injectSpecialVideoDetailsActivity2(
        SpecialVideoDetailsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      SpecialVideoDetailsActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      SpecialVideoDetailsActivity_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    /**
     * If this is the first Gone request in the graph, provideGoneProvider.get() runs singleton
     * case 0, which in turn builds the Context through case 1; every later Gone request returns
     * the cached object.
     */
    private VideoDetailsActivity injectVideoDetailsActivity2(VideoDetailsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      VideoDetailsActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      VideoDetailsActivity_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      VideoDetailsActivity_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    /**
     * MainActivity receives five singleton fields plus language, more than any other activity
     * here. If one of the DAO requests is the first in the graph, it builds AppDatabase,
     * SubscriptionsResponseConverter and Moshi on the way, and the other two DAO requests reuse
     * that database.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      MainActivity_MembersInjector.injectSurveyHistoryDao(instance, singletonCImpl.provideSurveyHistoryDaoProvider.get());
      MainActivity_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      MainActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      MainActivity_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      MainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Receives the same SurveyHistoryDao instance as MainActivity and HomeRepository, because all
     * three read provideSurveyHistoryDaoProvider.
     */
    private SurveyWebViewActivity injectSurveyWebViewActivity2(SurveyWebViewActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      SurveyWebViewActivity_MembersInjector.injectSurveyHistoryDao(instance, singletonCImpl.provideSurveyHistoryDaoProvider.get());
      return instance;
    }

    /**
     * Receives CustomerDao and Gone, but no ErrorCodeDao, unlike the live and VOD player
     * activities.
     */
    private HorseVideoPlayerActivity injectHorseVideoPlayerActivity2(
        HorseVideoPlayerActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      HorseVideoPlayerActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      HorseVideoPlayerActivity_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * The only activity given ChannelPreviewManager. Its first get() runs singleton case 10, which
     * needs ChannelPreviewDao (case 11), which reads the shared AppDatabase (case 3).
     */
    private LivePlayerActivity injectLivePlayerActivity2(LivePlayerActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      LivePlayerActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      LivePlayerActivity_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      LivePlayerActivity_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      LivePlayerActivity_MembersInjector.injectChannelPreviewManager(instance, singletonCImpl.channelPreviewManagerProvider.get());
      return instance;
    }

    /**
     * Receives the same three singletons as VideoDetailsActivity: CustomerDao, Gone and
     * ErrorCodeDao, after the base-class language.
     */
    private VODPlayerActivity injectVODPlayerActivity2(VODPlayerActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      VODPlayerActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      VODPlayerActivity_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      VODPlayerActivity_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    /**
     * LoginActivity, TestLoginPinOrCodeActivity, ProfileIconPickerActivity, SubscriptionActivity
     * and SplashActivity receive nothing but the language string.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      return instance;
    }

    /**
     * Receives only language and CustomerDao; the popup activity gets no Gone or ErrorCodeDao.
     */
    private ReminderPopUpActivity injectReminderPopUpActivity2(ReminderPopUpActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      ReminderPopUpActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private TestLoginPinOrCodeActivity injectTestLoginPinOrCodeActivity2(
        TestLoginPinOrCodeActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      return instance;
    }

    /**
     * Receives language and the shared CustomerDao.
     */
    private CreateProfileActivity injectCreateProfileActivity2(CreateProfileActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      CreateProfileActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private ProfileIconPickerActivity injectProfileIconPickerActivity2(
        ProfileIconPickerActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      return instance;
    }

    private SubscriptionActivity injectSubscriptionActivity2(SubscriptionActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      return instance;
    }

    /**
     * Receives language and CustomerDao only; NewVideoDetailsFragment, hosted under it, receives
     * considerably more.
     */
    private NewVideoDetailsActivity injectNewVideoDetailsActivity2(
        NewVideoDetailsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectLanguage(instance, string());
      NewVideoDetailsActivity_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }
  }

  // Fragment-scoped component. Its inject helpers mix singleton DAOs and Gone from singletonCImpl
  // with language and callbacks computed by the host activityCImpl. It keeps no fragment reference
  // and caches nothing.
  private static final class FragmentCImpl extends SuperApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to ViewWithFragmentCBuilder so views inside a fragment can reach this
     * component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * As with the activity component, each public inject method forwards to a private helper whose
     * name ends in 2 and ignores the returned instance.
     */
    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
      injectCategoryFragment2(categoryFragment);
    }

    @Override
    public void injectVerticalDetailsFragment(VerticalDetailsFragment verticalDetailsFragment) {
      injectVerticalDetailsFragment2(verticalDetailsFragment);
    }

    @Override
    public void injectVideoDetailsFragment(VideoDetailsFragment videoDetailsFragment) {
      injectVideoDetailsFragment2(videoDetailsFragment);
    }

    @Override
    public void injectHorseRacingCardFragment(HorseRacingCardFragment horseRacingCardFragment) {
      injectHorseRacingCardFragment2(horseRacingCardFragment);
    }

    @Override
    public void injectHorseRacingHistoryFragment(
        HorseRacingHistoryFragment horseRacingHistoryFragment) {
      injectHorseRacingHistoryFragment2(horseRacingHistoryFragment);
    }

    @Override
    public void injectEpgCellNewFragment(EpgCellNewFragment epgCellNewFragment) {
      injectEpgCellNewFragment2(epgCellNewFragment);
    }

    @Override
    public void injectEpgFragment(EpgFragment epgFragment) {
      injectEpgFragment2(epgFragment);
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment2(favoriteFragment);
    }

    @Override
    public void injectForgetPasswordByPhoneFragment(
        ForgetPasswordByPhoneFragment forgetPasswordByPhoneFragment) {
      injectForgetPasswordByPhoneFragment2(forgetPasswordByPhoneFragment);
    }

    @Override
    public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
      injectForgetPasswordFragment2(forgetPasswordFragment);
    }

    @Override
    public void injectForgetPasswordSuccessFragment(
        ForgetPasswordSuccessFragment forgetPasswordSuccessFragment) {
      injectForgetPasswordSuccessFragment2(forgetPasswordSuccessFragment);
    }

    @Override
    public void injectBannerQrCodeFragment(BannerQrCodeFragment bannerQrCodeFragment) {
      injectBannerQrCodeFragment2(bannerQrCodeFragment);
    }

    @Override
    public void injectBaseHomeFragment(BaseHomeFragment baseHomeFragment) {
      injectBaseHomeFragment2(baseHomeFragment);
    }

    @Override
    public void injectCategorySubMenuFragment(CategorySubMenuFragment categorySubMenuFragment) {
      injectCategorySubMenuFragment2(categorySubMenuFragment);
    }

    @Override
    public void injectChannelSubMenuFragment(ChannelSubMenuFragment channelSubMenuFragment) {
      injectChannelSubMenuFragment2(channelSubMenuFragment);
    }

    @Override
    public void injectEditorialDetailFragment(EditorialDetailFragment editorialDetailFragment) {
      injectEditorialDetailFragment2(editorialDetailFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectProfileSubMenuFragment(ProfileSubMenuFragment profileSubMenuFragment) {
      injectProfileSubMenuFragment2(profileSubMenuFragment);
    }

    @Override
    public void injectSideMenuFragment(SideMenuFragment sideMenuFragment) {
      injectSideMenuFragment2(sideMenuFragment);
    }

    @Override
    public void injectSubcatRowDetailFragment(SubcatRowDetailFragment subcatRowDetailFragment) {
      injectSubcatRowDetailFragment2(subcatRowDetailFragment);
    }

    @Override
    public void injectLpFragment(LpFragment lpFragment) {
      injectLpFragment2(lpFragment);
    }

    @Override
    public void injectLivePlayerFragment(LivePlayerFragment livePlayerFragment) {
      injectLivePlayerFragment2(livePlayerFragment);
    }

    @Override
    public void injectCheckPinPopUpFragment(CheckPinPopUpFragment checkPinPopUpFragment) {
      injectCheckPinPopUpFragment2(checkPinPopUpFragment);
    }

    @Override
    public void injectCreditCardPopUpFragment(CreditCardPopUpFragment creditCardPopUpFragment) {
      injectCreditCardPopUpFragment2(creditCardPopUpFragment);
    }

    @Override
    public void injectSMSVerificationPopUpFragment(
        SMSVerificationPopUpFragment sMSVerificationPopUpFragment) {
      injectSMSVerificationPopUpFragment2(sMSVerificationPopUpFragment);
    }

    @Override
    public void injectTNCPopUpFragment(TNCPopUpFragment tNCPopUpFragment) {
      injectTNCPopUpFragment2(tNCPopUpFragment);
    }

    @Override
    public void injectTimeSlotPopUpFragment(TimeSlotPopUpFragment timeSlotPopUpFragment) {
      injectTimeSlotPopUpFragment2(timeSlotPopUpFragment);
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectLoginAndSubscribeFragment(LoginAndSubscribeFragment loginAndSubscribeFragment) {
      injectLoginAndSubscribeFragment2(loginAndSubscribeFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectLoginQrCodeFragment(LoginQrCodeFragment loginQrCodeFragment) {
      injectLoginQrCodeFragment2(loginQrCodeFragment);
    }

    @Override
    public void injectLoginWelcomeFragment(LoginWelcomeFragment loginWelcomeFragment) {
      injectLoginWelcomeFragment2(loginWelcomeFragment);
    }

    @Override
    public void injectMyAccountFragment(MyAccountFragment myAccountFragment) {
      injectMyAccountFragment2(myAccountFragment);
    }

    @Override
    public void injectMyBillingFragment(MyBillingFragment myBillingFragment) {
      injectMyBillingFragment2(myBillingFragment);
    }

    @Override
    public void injectMySubscriptionFragment(MySubscriptionFragment mySubscriptionFragment) {
      injectMySubscriptionFragment2(mySubscriptionFragment);
    }

    @Override
    public void injectMyTVODSubscriptionFragment(
        MyTVODSubscriptionFragment myTVODSubscriptionFragment) {
      injectMyTVODSubscriptionFragment2(myTVODSubscriptionFragment);
    }

    @Override
    public void injectPairingFragment(PairingFragment pairingFragment) {
      injectPairingFragment2(pairingFragment);
    }

    @Override
    public void injectParentalControlFragment(ParentalControlFragment parentalControlFragment) {
      injectParentalControlFragment2(parentalControlFragment);
    }

    @Override
    public void injectRegisterAndSubscribeFragment(
        RegisterAndSubscribeFragment registerAndSubscribeFragment) {
      injectRegisterAndSubscribeFragment2(registerAndSubscribeFragment);
    }

    @Override
    public void injectUpdateCreditCardFragment(UpdateCreditCardFragment updateCreditCardFragment) {
      injectUpdateCreditCardFragment2(updateCreditCardFragment);
    }

    @Override
    public void injectUpdateSubscriptionFragment(
        UpdateSubscriptionFragment updateSubscriptionFragment) {
      injectUpdateSubscriptionFragment2(updateSubscriptionFragment);
    }

    @Override
    public void injectCreateProfileFragment(CreateProfileFragment createProfileFragment) {
      injectCreateProfileFragment2(createProfileFragment);
    }

    @Override
    public void injectCreateProfileStep1Fragment(
        CreateProfileStep1Fragment createProfileStep1Fragment) {
      injectCreateProfileStep1Fragment2(createProfileStep1Fragment);
    }

    @Override
    public void injectCreateProfileStep2Fragment(
        CreateProfileStep2Fragment createProfileStep2Fragment) {
      injectCreateProfileStep2Fragment2(createProfileStep2Fragment);
    }

    @Override
    public void injectMGMFragment(MGMFragment mGMFragment) {
      injectMGMFragment2(mGMFragment);
    }

    @Override
    public void injectMGMOfferDetailsFragment(MGMOfferDetailsFragment mGMOfferDetailsFragment) {
      injectMGMOfferDetailsFragment2(mGMOfferDetailsFragment);
    }

    @Override
    public void injectMGMOfferStatusFragment(MGMOfferStatusFragment mGMOfferStatusFragment) {
      injectMGMOfferStatusFragment2(mGMOfferStatusFragment);
    }

    @Override
    public void injectMGMRedeemFragment(MGMRedeemFragment mGMRedeemFragment) {
      injectMGMRedeemFragment2(mGMRedeemFragment);
    }

    @Override
    public void injectMGMRedeemSuccessFragment(MGMRedeemSuccessFragment mGMRedeemSuccessFragment) {
      injectMGMRedeemSuccessFragment2(mGMRedeemSuccessFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
      injectSearchResultFragment2(searchResultFragment);
    }

    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
      injectAboutFragment2(aboutFragment);
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
      injectContactUsFragment2(contactUsFragment);
    }

    @Override
    public void injectQnAFragment(QnAFragment qnAFragment) {
      injectQnAFragment2(qnAFragment);
    }

    @Override
    public void injectSettingListFragment(SettingListFragment settingListFragment) {
      injectSettingListFragment2(settingListFragment);
    }

    @Override
    public void injectSettingSubMenuFragment(SettingSubMenuFragment settingSubMenuFragment) {
      injectSettingSubMenuFragment2(settingSubMenuFragment);
    }

    @Override
    public void injectCampaignDetailsFragment(CampaignDetailsFragment campaignDetailsFragment) {
      injectCampaignDetailsFragment2(campaignDetailsFragment);
    }

    @Override
    public void injectNormalSubscriptionFragment(
        NormalSubscriptionFragment normalSubscriptionFragment) {
      injectNormalSubscriptionFragment2(normalSubscriptionFragment);
    }

    @Override
    public void injectNormalSubscriptionListFragment(
        NormalSubscriptionListFragment normalSubscriptionListFragment) {
      injectNormalSubscriptionListFragment2(normalSubscriptionListFragment);
    }

    @Override
    public void injectPurchaseFragment(PurchaseFragment purchaseFragment) {
      injectPurchaseFragment2(purchaseFragment);
    }

    @Override
    public void injectPurchaseSuccessFragment(PurchaseSuccessFragment purchaseSuccessFragment) {
      injectPurchaseSuccessFragment2(purchaseSuccessFragment);
    }

    @Override
    public void injectQrCodeSubscriptionFragment(
        QrCodeSubscriptionFragment qrCodeSubscriptionFragment) {
      injectQrCodeSubscriptionFragment2(qrCodeSubscriptionFragment);
    }

    @Override
    public void injectSubscribePlanLoginFragment(
        SubscribePlanLoginFragment subscribePlanLoginFragment) {
      injectSubscribePlanLoginFragment2(subscribePlanLoginFragment);
    }

    @Override
    public void injectNewVideoDetailsFragment(NewVideoDetailsFragment newVideoDetailsFragment) {
      injectNewVideoDetailsFragment2(newVideoDetailsFragment);
    }

    /**
     * Delegates to the host activity, so a fragment sees the same 35 view-model keys and gets a
     * new ViewModelCBuilder built from the activity's singleton and retained components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component and all three of its ancestors, so views inside the fragment
     * can reach every level above them.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Builds a new ResourcesHelper per call around the singleton Context. Within this component
     * only NewVideoDetailsFragment uses it.
     */
    private ResourcesHelper resourcesHelper() {
      return new ResourcesHelper(singletonCImpl.providesContextProvider.get());
    }

    /**
     * CategoryFragment is filled entirely through BaseHomeFragment's injector. BaseHomeFragment,
     * CategoryFragment and HomeFragment receive the same four fields in the same order: content
     * callback, language, sub-menu callback, CustomerDao.
     */
    private CategoryFragment injectCategoryFragment2(CategoryFragment instance) {
      BaseHomeFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      BaseHomeFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      BaseHomeFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      BaseHomeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Gets language through BaseFragment's injector and the episode-click listener derived from
     * the host activity.
     */
    private VerticalDetailsFragment injectVerticalDetailsFragment2(VerticalDetailsFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      VerticalDetailsFragment_MembersInjector.injectOnEpisodeClickListener(instance, activityCImpl.onEpisodeClickListener());
      return instance;
    }

    /**
     * Receives no language field, unlike the other detail fragments; only the two episode
     * listeners derived from the activity are set.
     */
    private VideoDetailsFragment injectVideoDetailsFragment2(VideoDetailsFragment instance) {
      VideoDetailsFragment_MembersInjector.injectOnEpisodeClickListener(instance, activityCImpl.onEpisodeClickListener());
      VideoDetailsFragment_MembersInjector.injectOnNextOrPreviousEpisodeListener(instance, activityCImpl.onNextOrPreviousEpisodeListener());
      return instance;
    }

    /**
     * The horse-racing card fragment receives both DAOs, while the history fragment below receives
     * only CustomerDao.
     */
    private HorseRacingCardFragment injectHorseRacingCardFragment2(HorseRacingCardFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      HorseRacingCardFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      HorseRacingCardFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    /**
     * Receives language and CustomerDao.
     */
    private HorseRacingHistoryFragment injectHorseRacingHistoryFragment2(
        HorseRacingHistoryFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      HorseRacingHistoryFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * EpgCellNewFragment and EpgFragment each receive language only.
     */
    private EpgCellNewFragment injectEpgCellNewFragment2(EpgCellNewFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private EpgFragment injectEpgFragment2(EpgFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Receives language, the content callback from the activity and the shared CustomerDao.
     */
    private FavoriteFragment injectFavoriteFragment2(FavoriteFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      FavoriteFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      FavoriteFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Both forget-password fragments receive language and CustomerDao; the success fragment
     * further down receives only language.
     */
    private ForgetPasswordByPhoneFragment injectForgetPasswordByPhoneFragment2(
        ForgetPasswordByPhoneFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      ForgetPasswordByPhoneFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private ForgetPasswordFragment injectForgetPasswordFragment2(ForgetPasswordFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      ForgetPasswordFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private ForgetPasswordSuccessFragment injectForgetPasswordSuccessFragment2(
        ForgetPasswordSuccessFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Receives language only.
     */
    private BannerQrCodeFragment injectBannerQrCodeFragment2(BannerQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Same four fields as CategoryFragment and HomeFragment, set in the same order through
     * BaseHomeFragment's injector.
     */
    private BaseHomeFragment injectBaseHomeFragment2(BaseHomeFragment instance) {
      BaseHomeFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      BaseHomeFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      BaseHomeFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      BaseHomeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives both the general SubMenuCallback and the category-specific callback; each is
     * derived separately from the same host activity.
     */
    private CategorySubMenuFragment injectCategorySubMenuFragment2(CategorySubMenuFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      CategorySubMenuFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      CategorySubMenuFragment_MembersInjector.injectCategorySubMenuCallback(instance, activityCImpl.categorySubMenuCallback());
      return instance;
    }

    /**
     * Adds CustomerDao to the pair of sub-menu callbacks, unlike the category sub-menu, which
     * receives no DAO.
     */
    private ChannelSubMenuFragment injectChannelSubMenuFragment2(ChannelSubMenuFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      ChannelSubMenuFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      ChannelSubMenuFragment_MembersInjector.injectChannelSubMenuCallback(instance, activityCImpl.channelSubMenuCallback());
      ChannelSubMenuFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives language, content callback, sub-menu callback and CustomerDao.
     */
    private EditorialDetailFragment injectEditorialDetailFragment2(EditorialDetailFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      EditorialDetailFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      EditorialDetailFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      EditorialDetailFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Identical field set to BaseHomeFragment and CategoryFragment.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseHomeFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      BaseHomeFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      BaseHomeFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      BaseHomeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives five fields, the most of any fragment here: language, both sub-menu callbacks,
     * CustomerDao and Gone.
     */
    private ProfileSubMenuFragment injectProfileSubMenuFragment2(ProfileSubMenuFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      ProfileSubMenuFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      ProfileSubMenuFragment_MembersInjector.injectProfileSubMenuCallback(instance, activityCImpl.profileSubMenuCallback());
      ProfileSubMenuFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      ProfileSubMenuFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * The only fragment given the side-menu callback.
     */
    private SideMenuFragment injectSideMenuFragment2(SideMenuFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SideMenuFragment_MembersInjector.injectSideMenuCallback(instance, activityCImpl.sideMenuCallback());
      return instance;
    }

    /**
     * Receives language, the content callback and CustomerDao.
     */
    private SubcatRowDetailFragment injectSubcatRowDetailFragment2(SubcatRowDetailFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SubcatRowDetailFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      SubcatRowDetailFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives language and the content callback but no DAO; its view model, LpViewModel, reaches
     * the DAOs through HomeRepository.
     */
    private LpFragment injectLpFragment2(LpFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      LpFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      return instance;
    }

    /**
     * Receives language only, while its host LivePlayerActivity receives four singletons.
     */
    private LivePlayerFragment injectLivePlayerFragment2(LivePlayerFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Uses its own injectLanguage rather than BaseFragment's and sets the DAO before language.
     * CreditCardPopUpFragment, SMSVerificationPopUpFragment, TNCPopUpFragment and
     * UpdateCreditCardFragment follow the same own-injector pattern.
     */
    private CheckPinPopUpFragment injectCheckPinPopUpFragment2(CheckPinPopUpFragment instance) {
      CheckPinPopUpFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      CheckPinPopUpFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Sets Gone, then language through its own injector.
     */
    private CreditCardPopUpFragment injectCreditCardPopUpFragment2(CreditCardPopUpFragment instance) {
      CreditCardPopUpFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      CreditCardPopUpFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private SMSVerificationPopUpFragment injectSMSVerificationPopUpFragment2(
        SMSVerificationPopUpFragment instance) {
      SMSVerificationPopUpFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      SMSVerificationPopUpFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Receives language through its own injector and nothing else.
     */
    private TNCPopUpFragment injectTNCPopUpFragment2(TNCPopUpFragment instance) {
      TNCPopUpFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Receives no language field at all; only the sub-menu callback from the host activity is set.
     */
    private TimeSlotPopUpFragment injectTimeSlotPopUpFragment2(TimeSlotPopUpFragment instance) {
      TimeSlotPopUpFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      return instance;
    }

    /**
     * Receives language only; its view model (case 2) receives Gone.
     */
    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Receives language, CustomerDao and Gone; RegisterAndSubscribeFragment further down receives
     * the same three.
     */
    private LoginAndSubscribeFragment injectLoginAndSubscribeFragment2(
        LoginAndSubscribeFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      LoginAndSubscribeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      LoginAndSubscribeFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * Receives language, the content callback, Gone and CustomerDao, in that order.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      LoginFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      LoginFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      LoginFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * LoginQrCodeFragment and LoginWelcomeFragment both receive language, CustomerDao and Gone.
     */
    private LoginQrCodeFragment injectLoginQrCodeFragment2(LoginQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      LoginQrCodeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      LoginQrCodeFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    private LoginWelcomeFragment injectLoginWelcomeFragment2(LoginWelcomeFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      LoginWelcomeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      LoginWelcomeFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * Receives language and ErrorCodeDao, as ParentalControlFragment does further down.
     */
    private MyAccountFragment injectMyAccountFragment2(MyAccountFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      MyAccountFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    private MyBillingFragment injectMyBillingFragment2(MyBillingFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * MySubscriptionFragment and MyTVODSubscriptionFragment each receive language and the sub-menu
     * callback.
     */
    private MySubscriptionFragment injectMySubscriptionFragment2(MySubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      MySubscriptionFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      return instance;
    }

    private MyTVODSubscriptionFragment injectMyTVODSubscriptionFragment2(
        MyTVODSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      MyTVODSubscriptionFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      return instance;
    }

    /**
     * Receives language and Gone.
     */
    private PairingFragment injectPairingFragment2(PairingFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      PairingFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * Receives language and ErrorCodeDao; its view model (case 22) additionally receives Moshi and
     * CustomerDao.
     */
    private ParentalControlFragment injectParentalControlFragment2(
        ParentalControlFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      ParentalControlFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    /**
     * Receives the same three fields as LoginAndSubscribeFragment.
     */
    private RegisterAndSubscribeFragment injectRegisterAndSubscribeFragment2(
        RegisterAndSubscribeFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      RegisterAndSubscribeFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      RegisterAndSubscribeFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * Sets Gone first, then language through its own injector.
     */
    private UpdateCreditCardFragment injectUpdateCreditCardFragment2(
        UpdateCreditCardFragment instance) {
      UpdateCreditCardFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      UpdateCreditCardFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private UpdateSubscriptionFragment injectUpdateSubscriptionFragment2(
        UpdateSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * CreateProfileFragment and both of its step fragments receive language and the shared
     * CustomerDao, so all three read and write through one DAO instance.
     */
    private CreateProfileFragment injectCreateProfileFragment2(CreateProfileFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      CreateProfileFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private CreateProfileStep1Fragment injectCreateProfileStep1Fragment2(
        CreateProfileStep1Fragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      CreateProfileStep1Fragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private CreateProfileStep2Fragment injectCreateProfileStep2Fragment2(
        CreateProfileStep2Fragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      CreateProfileStep2Fragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * The five MGM fragments each receive language only; they share MGMViewModel's binding, which
     * takes Gone.
     */
    private MGMFragment injectMGMFragment2(MGMFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private MGMOfferDetailsFragment injectMGMOfferDetailsFragment2(MGMOfferDetailsFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private MGMOfferStatusFragment injectMGMOfferStatusFragment2(MGMOfferStatusFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private MGMRedeemFragment injectMGMRedeemFragment2(MGMRedeemFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private MGMRedeemSuccessFragment injectMGMRedeemSuccessFragment2(
        MGMRedeemSuccessFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Receives language, the content callback and CustomerDao; SearchResultFragment receives the
     * same minus the callback.
     */
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SearchFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      SearchFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives language and CustomerDao.
     */
    private SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SearchResultFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives language, the content callback and CustomerDao.
     */
    private AboutFragment injectAboutFragment2(AboutFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      AboutFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      AboutFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * ContactUsFragment and QnAFragment each receive language and the content callback.
     */
    private ContactUsFragment injectContactUsFragment2(ContactUsFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      ContactUsFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      return instance;
    }

    private QnAFragment injectQnAFragment2(QnAFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      QnAFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      return instance;
    }

    /**
     * Receives language, the content callback and CustomerDao.
     */
    private SettingListFragment injectSettingListFragment2(SettingListFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SettingListFragment_MembersInjector.injectContentCallback(instance, activityCImpl.contentCallback());
      SettingListFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives both the general and the settings-specific sub-menu callback, each derived from the
     * same host activity.
     */
    private SettingSubMenuFragment injectSettingSubMenuFragment2(SettingSubMenuFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SettingSubMenuFragment_MembersInjector.injectSubMenuCallback(instance, activityCImpl.subMenuCallback());
      SettingSubMenuFragment_MembersInjector.injectSettingSubMenuCallback(instance, activityCImpl.settingSubMenuCallback());
      return instance;
    }

    /**
     * Receives language and both DAOs.
     */
    private CampaignDetailsFragment injectCampaignDetailsFragment2(
        CampaignDetailsFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      CampaignDetailsFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      CampaignDetailsFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }

    /**
     * Receives language and CustomerDao, whereas NormalSubscriptionListFragment receives only
     * language.
     */
    private NormalSubscriptionFragment injectNormalSubscriptionFragment2(
        NormalSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      NormalSubscriptionFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    private NormalSubscriptionListFragment injectNormalSubscriptionListFragment2(
        NormalSubscriptionListFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private PurchaseFragment injectPurchaseFragment2(PurchaseFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    private PurchaseSuccessFragment injectPurchaseSuccessFragment2(PurchaseSuccessFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      return instance;
    }

    /**
     * Sets ErrorCodeDao before CustomerDao, the reverse of CampaignDetailsFragment.
     */
    private QrCodeSubscriptionFragment injectQrCodeSubscriptionFragment2(
        QrCodeSubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      QrCodeSubscriptionFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      QrCodeSubscriptionFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      return instance;
    }

    /**
     * Receives language, CustomerDao and Gone.
     */
    private SubscribePlanLoginFragment injectSubscribePlanLoginFragment2(
        SubscribePlanLoginFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      SubscribePlanLoginFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      SubscribePlanLoginFragment_MembersInjector.injectGone(instance, singletonCImpl.provideGoneProvider.get());
      return instance;
    }

    /**
     * The only fragment given a ResourcesHelper, and a new one on each injection, wrapping the
     * shared Context.
     */
    private NewVideoDetailsFragment injectNewVideoDetailsFragment2(NewVideoDetailsFragment instance) {
      BaseFragment_MembersInjector.injectLanguage(instance, activityCImpl.string());
      NewVideoDetailsFragment_MembersInjector.injectCustomerDao(instance, singletonCImpl.provideCustomerDaoProvider.get());
      NewVideoDetailsFragment_MembersInjector.injectResourcesHelper(instance, resourcesHelper());
      NewVideoDetailsFragment_MembersInjector.injectErrorCodeDao(instance, singletonCImpl.provideErrorCodeDaoProvider.get());
      return instance;
    }
  }

  // Built once per ViewModelCBuilder.build(). The constructor fills 35 providers, each a
  // SwitchingProvider with a distinct id from 0 to 34, and getHiltViewModelMap exposes them under
  // each view model's fully qualified class name. None of these providers is wrapped in
  // DoubleCheck, so every get() constructs a new view model, with fresh HomeRepository and
  // ResourcesHelper instances where used, while Gone, DAOs, Moshi, DataStoreManager and the
  // transformer are shared singletons.
  private static final class ViewModelCImpl extends SuperApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * This and the other provider fields are assigned in initialize, which the constructor runs
     * before the component is handed out, so none is null by the time getHiltViewModelMap reads
     * them.
     */
    private Provider<CampaignDetailsViewModel> campaignDetailsViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<CheckPinPopUpViewModel> checkPinPopUpViewModelProvider;

    private Provider<CreateProfileViewModel> createProfileViewModelProvider;

    private Provider<EpgNewViewModel> epgNewViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<ForgetPasswordByPhoneViewModel> forgetPasswordByPhoneViewModelProvider;

    private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LivePlayerViewModel> livePlayerViewModelProvider;

    private Provider<LoginAndSubscribeViewModel> loginAndSubscribeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LoginWelcomeViewModel> loginWelcomeViewModelProvider;

    private Provider<LpViewModel> lpViewModelProvider;

    private Provider<MGMViewModel> mGMViewModelProvider;

    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<MyBillingViewModel> myBillingViewModelProvider;

    private Provider<MySubscriptionViewModel> mySubscriptionViewModelProvider;

    private Provider<MyTVODSubscriptionViewModel> myTVODSubscriptionViewModelProvider;

    private Provider<NewVideoDetailsViewModel> newVideoDetailsViewModelProvider;

    private Provider<PairingViewModel> pairingViewModelProvider;

    private Provider<ParentalControlViewModel> parentalControlViewModelProvider;

    private Provider<ProfileIconPickerViewModel> profileIconPickerViewModelProvider;

    private Provider<PurchaseSuccessViewModel> purchaseSuccessViewModelProvider;

    private Provider<PurchaseViewModel> purchaseViewModelProvider;

    private Provider<SMSVerificationViewModel> sMSVerificationViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SpecialVideoDetailsViewModel> specialVideoDetailsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscribePlanLoginModel> subscribePlanLoginModelProvider;

    private Provider<UpdateCreditCardViewModel> updateCreditCardViewModelProvider;

    private Provider<UpdateSubscriptionViewModel> updateSubscriptionViewModelProvider;

    private Provider<VODPlayerViewModel> vODPlayerViewModelProvider;

    private Provider<VideoDetailsViewModel> videoDetailsViewModelProvider;

    /**
     * Stores the two ancestors before initialize, because the SwitchingProviders created there
     * capture singletonCImpl and activityRetainedCImpl.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Receives the SavedStateHandle and ViewModelLifecycle the builder checked, though none of
      // the 35 constructions in SwitchingProvider passes either of them on.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new ResourcesHelper per call over the singleton Context; used by homeRepository() and by
     * cases 9, 12, 20, 28 and 29.
     */
    private ResourcesHelper resourcesHelper() {
      return new ResourcesHelper(singletonCImpl.providesContextProvider.get());
    }

    /**
     * Builds a new repository per call from eight inputs: both Retrofit instances (singleton ids
     * 12 and 14, sharing one OkHttpClient), ApiService, SurveyHistoryDao, Gone, a new
     * ResourcesHelper, CustomerDao and CheckDrmIdSchedulerTransformer. Cases 1, 9, 14 and 16 call
     * it, so each Category, Home, Lp or MyAccount view model gets a repository of its own.
     */
    private HomeRepository homeRepository() {
      return new HomeRepository(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.provideApiRetrofitProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideSurveyHistoryDaoProvider.get(), singletonCImpl.provideGoneProvider.get(), resourcesHelper(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideCheckDrmIdSchedulerTransformerProvider.get());
    }

    /**
     * Ids here must match the case labels in SwitchingProvider.get. For example, id 9 makes
     * homeViewModelProvider.get() run case 9 and construct a HomeViewModel. A mismatched id makes
     * a provider return a different class, and because the cast to T is unchecked, the error only
     * surfaces as a ClassCastException when the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids follow the alphabetical order of the view-model class names, the same order used by
      // getViewModelKeys and getHiltViewModelMap.
      this.campaignDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.checkPinPopUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.createProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.epgNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.forgetPasswordByPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.livePlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginAndSubscribeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.loginWelcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.lpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mGMViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.myAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.myBillingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.mySubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.myTVODSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.newVideoDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.pairingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.parentalControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.profileIconPickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.purchaseSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.purchaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.sMSVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.specialVideoDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.subscribePlanLoginModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.updateCreditCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.updateSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.vODPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.videoDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    /**
     * Builds a new immutable map on every call; the expected size of 35 matches the 35 put calls.
     * ImmutableMap's build() throws IllegalArgumentException if a key repeats, so each class name
     * may appear once. For example, a lookup of com.cydara.mytvsuper.atv.ui.lps.LpViewModel
     * returns lpViewModelProvider, whose get() runs case 14 and returns a new LpViewModel.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(35).put("com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsViewModel", ((Provider) campaignDetailsViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.category.CategoryViewModel", ((Provider) categoryViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel", ((Provider) checkPinPopUpViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel", ((Provider) createProfileViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel", ((Provider) epgNewViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.favorite.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel", ((Provider) forgetPasswordByPhoneViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel", ((Provider) forgetPasswordViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel", ((Provider) livePlayerViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel", ((Provider) loginAndSubscribeViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeViewModel", ((Provider) loginWelcomeViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.lps.LpViewModel", ((Provider) lpViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.mgm.MGMViewModel", ((Provider) mGMViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.MyAccountViewModel", ((Provider) myAccountViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.MyBillingViewModel", ((Provider) myBillingViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel", ((Provider) mySubscriptionViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionViewModel", ((Provider) myTVODSubscriptionViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel", ((Provider) newVideoDetailsViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.PairingViewModel", ((Provider) pairingViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel", ((Provider) parentalControlViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel", ((Provider) profileIconPickerViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel", ((Provider) purchaseSuccessViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel", ((Provider) purchaseViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel", ((Provider) sMSVerificationViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel", ((Provider) specialVideoDetailsViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel", ((Provider) subscribePlanLoginModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardViewModel", ((Provider) updateCreditCardViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel", ((Provider) updateSubscriptionViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.player.VODPlayerViewModel", ((Provider) vODPlayerViewModelProvider)).put("com.cydara.mytvsuper.atv.ui.details.VideoDetailsViewModel", ((Provider) videoDetailsViewModelProvider)).build();
    }

    /**
     * One class serves all 35 view-model bindings by switching on id. It reads the enclosing
     * components' fields when get() runs, not when it is constructed, so the singleton providers
     * it calls must already be initialized by then, which SingletonCImpl's constructor guarantees.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and chosen in ViewModelCImpl.initialize; it selects the case in
       * get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Constructs a new instance on every call. Singletons are pulled through their DoubleCheck
       * providers and unscoped helpers through viewModelCImpl, so two gets on the same id yield
       * different view models that share the same Gone and DAOs.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsViewModel 
          return (T) new CampaignDetailsViewModel(singletonCImpl.provideGoneProvider.get());

          case 1: // com.cydara.mytvsuper.atv.ui.category.CategoryViewModel 
          // Category and Home both receive a HomeRepository, but each call to homeRepository()
          // yields a separate repository, so two CategoryViewModel instances never share one.
          return (T) new CategoryViewModel(singletonCImpl.provideGoneProvider.get(), viewModelCImpl.homeRepository(), singletonCImpl.provideCustomerDaoProvider.get());

          case 2: // com.cydara.mytvsuper.atv.ui.profile.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.provideGoneProvider.get());

          case 3: // com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel 
          return (T) new CheckPinPopUpViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 4: // com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel 
          return (T) new CreateProfileViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          case 5: // com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel 
          return (T) new EpgNewViewModel(singletonCImpl.provideGoneProvider.get());

          case 6: // com.cydara.mytvsuper.atv.ui.favorite.FavoriteViewModel 
          return (T) new FavoriteViewModel(singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideGoneProvider.get());

          case 7: // com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel 
          return (T) new ForgetPasswordByPhoneViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 8: // com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel 
          return (T) new ForgetPasswordViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 9: // com.cydara.mytvsuper.atv.ui.home.HomeViewModel 
          // Gets two ResourcesHelper objects over the same Context: one built inside
          // homeRepository() for the repository and one passed directly to HomeViewModel.
          return (T) new HomeViewModel(singletonCImpl.provideGoneProvider.get(), viewModelCImpl.homeRepository(), singletonCImpl.provideCustomerDaoProvider.get(), viewModelCImpl.resourcesHelper(), singletonCImpl.provideDataStoreProvider.get());

          case 10: // com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel 
          return (T) new LivePlayerViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          case 11: // com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel 
          // The Moshi passed here is the same singleton that SubscriptionsResponseConverter
          // (singleton case 4) was built from; cases 12, 21, 22, 24 and 31 share it as well.
          return (T) new LoginAndSubscribeViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          case 12: // com.cydara.mytvsuper.atv.ui.profile.LoginViewModel 
          // Takes five inputs, including a fresh ResourcesHelper and the shared DataStoreManager.
          return (T) new LoginViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), viewModelCImpl.resourcesHelper(), singletonCImpl.provideDataStoreProvider.get());

          case 13: // com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeViewModel 
          return (T) new LoginWelcomeViewModel(singletonCImpl.provideGoneProvider.get());

          case 14: // com.cydara.mytvsuper.atv.ui.lps.LpViewModel 
          // LpViewModel takes only a repository and receives no singletons directly; it still
          // reaches Gone and the DAOs through the repository's constructor arguments.
          return (T) new LpViewModel(viewModelCImpl.homeRepository());

          case 15: // com.cydara.mytvsuper.atv.ui.profile.mgm.MGMViewModel 
          return (T) new MGMViewModel(singletonCImpl.provideGoneProvider.get());

          case 16: // com.cydara.mytvsuper.atv.ui.profile.MyAccountViewModel 
          // Receives the transformer singleton both directly and inside its new HomeRepository, so
          // both references point to the same object.
          return (T) new MyAccountViewModel(viewModelCImpl.homeRepository(), singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCheckDrmIdSchedulerTransformerProvider.get());

          case 17: // com.cydara.mytvsuper.atv.ui.profile.MyBillingViewModel 
          return (T) new MyBillingViewModel(singletonCImpl.provideGoneProvider.get());

          case 18: // com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel 
          return (T) new MySubscriptionViewModel(singletonCImpl.provideGoneProvider.get());

          case 19: // com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionViewModel 
          return (T) new MyTVODSubscriptionViewModel(singletonCImpl.provideGoneProvider.get());

          case 20: // com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel 
          // Takes five inputs; the ResourcesHelper is new, the other four are shared singletons.
          return (T) new NewVideoDetailsViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), viewModelCImpl.resourcesHelper(), singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideCheckDrmIdSchedulerTransformerProvider.get());

          case 21: // com.cydara.mytvsuper.atv.ui.profile.PairingViewModel 
          return (T) new PairingViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 22: // com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel 
          return (T) new ParentalControlViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 23: // com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel 
          return (T) new ProfileIconPickerViewModel(singletonCImpl.provideGoneProvider.get());

          case 24: // com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel 
          // Among the view models, only this one and case 20 take both CustomerDao and
          // CheckDrmIdSchedulerTransformer, and only this one takes Moshi alongside them.
          return (T) new PurchaseSuccessViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideCheckDrmIdSchedulerTransformerProvider.get());

          case 25: // com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel 
          return (T) new PurchaseViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideCheckDrmIdSchedulerTransformerProvider.get());

          case 26: // com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel 
          return (T) new SMSVerificationViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 27: // com.cydara.mytvsuper.atv.ui.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get());

          case 28: // com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel 
          return (T) new SpecialVideoDetailsViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), viewModelCImpl.resourcesHelper(), singletonCImpl.provideDataStoreProvider.get());

          case 29: // com.cydara.mytvsuper.atv.ui.SplashViewModel 
          // The only view model given ErrorCodeDao.
          return (T) new SplashViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideErrorCodeDaoProvider.get(), viewModelCImpl.resourcesHelper(), singletonCImpl.provideDataStoreProvider.get());

          case 30: // com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel 
          return (T) new SubscribePlanLoginModel(singletonCImpl.provideGoneProvider.get());

          case 31: // com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardViewModel 
          return (T) new UpdateCreditCardViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 32: // com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel 
          return (T) new UpdateSubscriptionViewModel(singletonCImpl.provideGoneProvider.get());

          case 33: // com.cydara.mytvsuper.atv.ui.player.VODPlayerViewModel 
          return (T) new VODPlayerViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          case 34: // com.cydara.mytvsuper.atv.ui.details.VideoDetailsViewModel 
          return (T) new VideoDetailsViewModel(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          // Any id outside 0 to 34 throws AssertionError carrying the bad id, which can only
          // happen if initialize and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the singleton component and each activity component. The only binding it owns is
  // its ActivityRetainedLifecycle, cached once per retained component through DoubleCheck. It
  // creates ActivityCBuilders and is also passed to the ViewModelCBuilders those activities
  // create, so activities and view models under one retained component share it.
  private static final class ActivityRetainedCImpl extends SuperApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to child builders and to the lifecycle SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so it yields one lifecycle object per
     * ActivityRetainedCImpl.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Calls initialize before returning, so getActivityRetainedLifecycle never sees a null
     * provider.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * The first getActivityRetainedLifecycle() call runs case 0 and stores the result; later calls
     * on this component return the same object.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Delegates to the cached provider; this component and nothing below it replaces the
     * lifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider: only id 0 is valid, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Case 0 calls the Hilt lifecycle factory with no arguments; DoubleCheck around this
       * provider is what limits it to one lifecycle per retained component.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the singleton component; the Service argument is not stored, and the component
  // defines no inject methods or bindings of its own.
  private static final class ServiceCImpl extends SuperApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component, created once per Builder.build(). It owns 17 providers, each a DoubleCheck
  // around a SwitchingProvider id from 0 to 16, so each binding is created on first get() and
  // reused afterwards by all activities, fragments, view models and the application. Dependencies
  // between bindings are resolved inside SwitchingProvider.get by calling other providers, so the
  // real construction order emerges lazily from what is requested first.
  private static final class SingletonCImpl extends SuperApplication_HiltComponents.SingletonC {
    /**
     * Set before initialize runs; only singleton cases 1 and 3 read it, to obtain the Application.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The Context binding comes from AppModule.providesContext applied to the Application; Gone,
     * DataStoreManager, ResourcesHelper and NetworkTrackingHelper are built from it.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Requested by almost every consumer in this graph; the DoubleCheck wrapper ensures they all
     * receive one shared Gone.
     */
    private Provider<Gone> provideGoneProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<SubscriptionsResponseConverter> provideSubscriptionsResponseConverterProvider;

    /**
     * Feeds the four DAO-style bindings: CustomerDao, ErrorCodeDao, SurveyHistoryDao and
     * ChannelPreviewDao all come from this single database.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CustomerDao> provideCustomerDaoProvider;

    private Provider<DataStoreManager> provideDataStoreProvider;

    private Provider<ErrorCodeDao> provideErrorCodeDaoProvider;

    private Provider<SurveyHistoryDao> provideSurveyHistoryDaoProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ChannelPreviewManager> channelPreviewManagerProvider;

    private Provider<ChannelPreviewDao> provideChannelPreviewDaoProvider;

    /**
     * Two Retrofit bindings of the same type are kept apart by field and id: this one (id 12)
     * backs ApiService, while HomeRepository receives both it and provideApiRetrofitProvider (id
     * 14).
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Both Retrofit cases call get() on this one provider, so the two Retrofit instances are built
     * around the same OkHttpClient.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideApiRetrofitProvider;

    private Provider<ApiService> provideApiServiceProvider;

    /**
     * Built from the Gone and DataStoreManager singletons; view models and HomeRepository receive
     * this single shared transformer.
     */
    private Provider<CheckDrmIdSchedulerTransformer> provideCheckDrmIdSchedulerTransformerProvider;

    /**
     * Stores the module first because SwitchingProvider cases read
     * singletonCImpl.applicationContextModule when they run; initialize itself only creates
     * wrappers.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: builds a new NetworkTrackingHelper per call from the singleton Context, Gone and
     * CustomerDao. Only application injection calls it.
     */
    private NetworkTrackingHelper networkTrackingHelper() {
      return new NetworkTrackingHelper(providesContextProvider.get(), provideGoneProvider.get(), provideCustomerDaoProvider.get());
    }

    /**
     * Assignment order does not follow the ids (Context, id 1, is assigned before Gone, id 0) and
     * does not need to. DoubleCheck and SwitchingProvider defer all work to get(), and every field
     * is assigned before the constructor returns, so no case can read an unassigned provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.providesContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 1));
      this.provideGoneProvider = DoubleCheck.provider(new SwitchingProvider<Gone>(singletonCImpl, 0));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 5));
      this.provideSubscriptionsResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsResponseConverter>(singletonCImpl, 4));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 3));
      // Example chain: the first provideCustomerDaoProvider.get() runs case 2, which asks for
      // AppDatabase (case 3), which asks for the converter (case 4), which asks for Moshi (case
      // 5). Each result is stored by its DoubleCheck, so a later ErrorCodeDao request runs only
      // case 7 and reuses the database.
      this.provideCustomerDaoProvider = DoubleCheck.provider(new SwitchingProvider<CustomerDao>(singletonCImpl, 2));
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 6));
      this.provideErrorCodeDaoProvider = DoubleCheck.provider(new SwitchingProvider<ErrorCodeDao>(singletonCImpl, 7));
      this.provideSurveyHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<SurveyHistoryDao>(singletonCImpl, 8));
      this.provideNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<Navigator>(singletonCImpl, 9));
      // ChannelPreviewManager is assigned before the ChannelPreviewDao it depends on; this works
      // because neither provider does any work until get().
      this.channelPreviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChannelPreviewManager>(singletonCImpl, 10));
      this.provideChannelPreviewDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChannelPreviewDao>(singletonCImpl, 11));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 12));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 13));
      this.provideApiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 14));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 15));
      this.provideCheckDrmIdSchedulerTransformerProvider = DoubleCheck.provider(new SwitchingProvider<CheckDrmIdSchedulerTransformer>(singletonCImpl, 16));
    }

    /**
     * Entry point for the Application; it forwards to the private helper, which sets four fields.
     */
    @Override
    public void injectSuperApplication(SuperApplication superApplication) {
      injectSuperApplication2(superApplication);
    }

    /**
     * A broadcast receiver is injected straight from the singleton component rather than through
     * an activity, so it can receive only singleton bindings.
     */
    @Override
    public void injectHdmiReceiver(HdmiReceiver hdmiReceiver) {
      injectHdmiReceiver2(hdmiReceiver);
    }

    /**
     * Returns an empty set on every call, meaning no entry contributes a value for this flag in
     * this graph.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Every call returns a new ActivityRetainedCBuilder; each of its builds creates an independent
     * retained component with its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components come straight off the root, with no retained or activity level in
     * between.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets four fields. The NetworkTrackingHelper is new, but it is built from the same Gone and
     * CustomerDao injected just above, because those providers return cached objects.
     */
    private SuperApplication injectSuperApplication2(SuperApplication instance) {
      SuperApplication_MembersInjector.injectGone(instance, provideGoneProvider.get());
      SuperApplication_MembersInjector.injectCustomerDao(instance, provideCustomerDaoProvider.get());
      SuperApplication_MembersInjector.injectDataStoreManager(instance, provideDataStoreProvider.get());
      SuperApplication_MembersInjector.injectNetworkTrackingHelper(instance, networkTrackingHelper());
      return instance;
    }

    /**
     * Receives CustomerDao before Gone; both are the shared singletons.
     */
    private HdmiReceiver injectHdmiReceiver2(HdmiReceiver instance) {
      HdmiReceiver_MembersInjector.injectCustomerDao(instance, provideCustomerDaoProvider.get());
      HdmiReceiver_MembersInjector.injectGone(instance, provideGoneProvider.get());
      return instance;
    }

    /**
     * Root-level switching provider: one class covers all 17 singleton bindings, and the
     * DoubleCheck wrapper created in initialize, not this class, supplies the caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Each case builds one binding by calling a static factory from AppModule, NetworkModule or
       * the application-context module, taking its inputs from other providers of this component.
       * The shown cases form no cycle; the longest chain is CustomerDao, then AppDatabase, then
       * SubscriptionsResponseConverter, then Moshi.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cydara.gone.Gone 
          // Gone needs only the Context, so its first creation also triggers case 1 if the Context
          // has not been built yet.
          return (T) AppModule_ProvideGoneFactory.provideGone(singletonCImpl.providesContextProvider.get());

          case 1: // android.content.Context 
          // Unwraps the Application from the module and passes it through AppModule's context
          // factory; this is the Context that every Context consumer in the graph shares.
          return (T) AppModule_ProvidesContextFactory.providesContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.cydara.mytvsuper.atv.persistence.CustomerDao 
          // The same database feeds this DAO and the ones in cases 7, 8 and 11, so all four
          // operate on one AppDatabase instance.
          return (T) AppModule_ProvideCustomerDaoFactory.provideCustomerDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 3: // com.cydara.mytvsuper.atv.persistence.AppDatabase 
          // Takes the Application straight from the module rather than through the Context
          // provider, plus the converter built from Moshi.
          return (T) AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideSubscriptionsResponseConverterProvider.get());

          case 4: // com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter 
          // The converter gets the same Moshi singleton that the view models in cases 11, 12, 21,
          // 22, 24 and 31 receive.
          return (T) AppModule_ProvideSubscriptionsResponseConverterFactory.provideSubscriptionsResponseConverter(singletonCImpl.provideMoshiProvider.get());

          case 5: // com.squareup.moshi.Moshi 
          // Needs no inputs, so requesting Moshi never triggers other bindings.
          return (T) AppModule_ProvideMoshiFactory.provideMoshi();

          case 6: // com.cydara.mytvsuper.atv.prefsstore.DataStoreManager 
          // Built from the shared Context; view models and CheckDrmIdSchedulerTransformer all
          // receive this single DataStoreManager.
          return (T) AppModule_ProvideDataStoreFactory.provideDataStore(singletonCImpl.providesContextProvider.get());

          case 7: // com.cydara.mytvsuper.atv.persistence.ErrorCodeDao 
          return (T) AppModule_ProvideErrorCodeDaoFactory.provideErrorCodeDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 8: // com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao 
          return (T) AppModule_ProvideSurveyHistoryDaoFactory.provideSurveyHistoryDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 9: // com.cydara.mytvsuper.atv.helper.Navigator 
          // Needs no inputs; MainActivity is its only consumer in this graph.
          return (T) AppModule_ProvideNavigatorFactory.provideNavigator();

          case 10: // com.cydara.mytvsuper.atv.player.ChannelPreviewManager 
          // The only case that calls a constructor directly instead of a module factory; it needs
          // ChannelPreviewDao from case 11.
          return (T) new ChannelPreviewManager(singletonCImpl.provideChannelPreviewDaoProvider.get());

          case 11: // com.cydara.mytvsuper.atv.persistence.ChannelPreviewDao 
          return (T) AppModule_ProvideChannelPreviewDaoFactory.provideChannelPreviewDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 12: // retrofit2.Retrofit 
          // Retrofit for id 12 and Retrofit for id 14 use different NetworkModule factories but
          // the same OkHttpClient from case 13.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 13: // okhttp3.OkHttpClient 
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 14: // retrofit2.Retrofit 
          // The second Retrofit instance; besides HomeRepository, nothing else in this graph takes
          // it.
          return (T) NetworkModule_ProvideApiRetrofitFactory.provideApiRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 15: // com.cydara.mytvsuper.atv.service.ApiService 
          // ApiService is created from the id 12 Retrofit, not from the id 14 one.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 16: // com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer 
          // Needs Gone (case 0) and DataStoreManager (case 6), and therefore the Context as well,
          // on its first creation.
          return (T) AppModule_ProvideCheckDrmIdSchedulerTransformerFactory.provideCheckDrmIdSchedulerTransformer(singletonCImpl.provideGoneProvider.get(), singletonCImpl.provideDataStoreProvider.get());

          // An id outside 0 to 16 throws AssertionError with that id; only a mismatch between
          // initialize and this switch can cause it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
