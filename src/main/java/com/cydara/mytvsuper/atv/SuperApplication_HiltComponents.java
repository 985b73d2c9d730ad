/*
 * Declares the app's dependency-injection graph as nested Dagger/Hilt component types. SingletonC
 * is the root, and builder modules attach children to it: ServiceC and ActivityRetainedC under
 * SingletonC, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC. A child sees every binding of its ancestors,
 * so the component a module is listed in decides which classes can use that module. Components
 * implement injector interfaces for app classes, plus library entry points that let Hilt's
 * managers fetch builders and factories at runtime. Each component is created through a builder
 * its parent exposes, so a child can exist only once its parent does.
 */
package com.cydara.mytvsuper.atv;

import com.cydara.mytvsuper.atv.di.ActivityModule;
import com.cydara.mytvsuper.atv.di.AppModule;
import com.cydara.mytvsuper.atv.di.NetworkModule;
import com.cydara.mytvsuper.atv.di.PlayerModule;
import com.cydara.mytvsuper.atv.gtm.HdmiReceiver_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.SplashActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.SplashViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.category.CategoryViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.details.VerticalDetailsFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingCardFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingHistoryFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.home.BannerQrCodeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.BaseHomeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.CategorySubMenuFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.ChannelSubMenuFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.EditorialDetailFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.HomeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.HomeViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.home.MainActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.SideMenuFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.SubcatRowDetailFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.home.SurveyWebViewActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.lps.LpFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.lps.LpViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.player.HorseVideoPlayerActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.popup.CreditCardPopUpFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.popup.TNCPopUpFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.popup.TimeSlotPopUpFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.ChangePasswordFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.ChangePasswordViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.LoginFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginQrCodeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.LoginWelcomeViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.MyAccountFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.MyAccountViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.MyBillingFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.MyBillingViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.MyTVODSubscriptionViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.PairingFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.PairingViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.RegisterAndSubscribeFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.ReminderPopUpActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.TestLoginPinOrCodeActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileStep1Fragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileStep2Fragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMOfferDetailsFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMOfferStatusFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemSuccessFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.search.SearchFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.search.SearchResultFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.search.SearchViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.setting.AboutFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.setting.ContactUsFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.setting.QnAFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.setting.SettingListFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.CampaignDetailsViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.subscription.NormalSubscriptionFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.NormalSubscriptionListFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.subscription.QrCodeSubscriptionFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel_HiltModules;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsFragment_GeneratedInjector;
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the whole component tree. Every component and builder module is a static nested
 * member, and Dagger reads their annotations to assemble the graph. The module lists and nesting
 * here are therefore the complete wiring between layers.
 */
public final class SuperApplication_HiltComponents {
  /**
   * The private constructor stops the holder from being instantiated; only its nested types are
   * ever used.
   */
  private SuperApplication_HiltComponents() {
  }

  /**
   * ViewWithFragmentC is the leaf of the tree, for views tied to a fragment. It lists no modules
   * and implements no injector interface, so it holds only what it inherits from FragmentC,
   * ActivityC, ActivityRetainedC and SingletonC. A view class injected here needs its injector
   * interface listed on this component.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The Builder extends the library's ViewWithFragmentComponentBuilder, and
     * ViewWithFragmentCBuilderModule binds one to the other. This lets the view manager, which
     * knows only the library type, obtain this builder through the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentC is the per-fragment component and a child of ActivityC. Installing
   * ViewWithFragmentCBuilderModule here makes ViewWithFragmentC its child. Each injector interface
   * listed below gives this component the inject method for one fragment class. Fragment fields
   * can therefore draw on ActivityModule and PlayerModule as well as on the app-wide modules. A
   * fragment absent from this list has no inject method in this graph. FragmentEntryPoint exposes
   * the default view model factory to fragments.
   */
  @Subcomponent(
      modules = {
          SuperApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements CategoryFragment_GeneratedInjector,
      VerticalDetailsFragment_GeneratedInjector,
      VideoDetailsFragment_GeneratedInjector,
      HorseRacingCardFragment_GeneratedInjector,
      HorseRacingHistoryFragment_GeneratedInjector,
      EpgCellNewFragment_GeneratedInjector,
      EpgFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      ForgetPasswordByPhoneFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector,
      ForgetPasswordSuccessFragment_GeneratedInjector,
      BannerQrCodeFragment_GeneratedInjector,
      BaseHomeFragment_GeneratedInjector,
      CategorySubMenuFragment_GeneratedInjector,
      ChannelSubMenuFragment_GeneratedInjector,
      EditorialDetailFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ProfileSubMenuFragment_GeneratedInjector,
      SideMenuFragment_GeneratedInjector,
      SubcatRowDetailFragment_GeneratedInjector,
      LpFragment_GeneratedInjector,
      LivePlayerFragment_GeneratedInjector,
      CheckPinPopUpFragment_GeneratedInjector,
      CreditCardPopUpFragment_GeneratedInjector,
      SMSVerificationPopUpFragment_GeneratedInjector,
      TNCPopUpFragment_GeneratedInjector,
      TimeSlotPopUpFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      LoginAndSubscribeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LoginQrCodeFragment_GeneratedInjector,
      LoginWelcomeFragment_GeneratedInjector,
      MyAccountFragment_GeneratedInjector,
      MyBillingFragment_GeneratedInjector,
      MySubscriptionFragment_GeneratedInjector,
      MyTVODSubscriptionFragment_GeneratedInjector,
      PairingFragment_GeneratedInjector,
      ParentalControlFragment_GeneratedInjector,
      RegisterAndSubscribeFragment_GeneratedInjector,
      UpdateCreditCardFragment_GeneratedInjector,
      UpdateSubscriptionFragment_GeneratedInjector,
      CreateProfileFragment_GeneratedInjector,
      CreateProfileStep1Fragment_GeneratedInjector,
      CreateProfileStep2Fragment_GeneratedInjector,
      MGMFragment_GeneratedInjector,
      MGMOfferDetailsFragment_GeneratedInjector,
      MGMOfferStatusFragment_GeneratedInjector,
      MGMRedeemFragment_GeneratedInjector,
      MGMRedeemSuccessFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      ContactUsFragment_GeneratedInjector,
      QnAFragment_GeneratedInjector,
      SettingListFragment_GeneratedInjector,
      SettingSubMenuFragment_GeneratedInjector,
      CampaignDetailsFragment_GeneratedInjector,
      NormalSubscriptionFragment_GeneratedInjector,
      NormalSubscriptionListFragment_GeneratedInjector,
      PurchaseFragment_GeneratedInjector,
      PurchaseSuccessFragment_GeneratedInjector,
      QrCodeSubscriptionFragment_GeneratedInjector,
      SubscribePlanLoginFragment_GeneratedInjector,
      NewVideoDetailsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC, bound to FragmentComponentBuilder by FragmentCBuilderModule. The
    // fragment manager reaches it through
    // FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC implements, so
    // a FragmentC is always built from an existing ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC is the per-view component for views hosted directly by an activity, attached to
   * ActivityC by ViewCBuilderModule. It has no modules or injectors of its own. FragmentC is its
   * sibling, not an ancestor, so ViewC never sees bindings that are visible only inside FragmentC.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder for ViewC, bound to ViewComponentBuilder and reached through
     * ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModelC is built for view models and is a child of ActivityRetainedC, not of ActivityC. Its
   * ancestors are only ActivityRetainedC and SingletonC. A view model therefore cannot receive
   * bindings from ActivityModule or PlayerModule, which are installed in ActivityC. Each
   * BindsModule contributes the binding that creates one view model.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the library's own bindings for this
   * level. Through ViewModelFactoriesEntryPoint, the Hilt view model factory reads those bindings
   * from a ViewModelC instance.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          CampaignDetailsViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CheckPinPopUpViewModel_HiltModules.BindsModule.class,
          CreateProfileViewModel_HiltModules.BindsModule.class,
          EpgNewViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          ForgetPasswordByPhoneViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LivePlayerViewModel_HiltModules.BindsModule.class,
          LoginAndSubscribeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LoginWelcomeViewModel_HiltModules.BindsModule.class,
          LpViewModel_HiltModules.BindsModule.class,
          MGMViewModel_HiltModules.BindsModule.class,
          MyAccountViewModel_HiltModules.BindsModule.class,
          MyBillingViewModel_HiltModules.BindsModule.class,
          MySubscriptionViewModel_HiltModules.BindsModule.class,
          MyTVODSubscriptionViewModel_HiltModules.BindsModule.class,
          NewVideoDetailsViewModel_HiltModules.BindsModule.class,
          PairingViewModel_HiltModules.BindsModule.class,
          ParentalControlViewModel_HiltModules.BindsModule.class,
          ProfileIconPickerViewModel_HiltModules.BindsModule.class,
          PurchaseSuccessViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          SMSVerificationViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SpecialVideoDetailsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SubscribePlanLoginModel_HiltModules.BindsModule.class,
          UpdateCreditCardViewModel_HiltModules.BindsModule.class,
          UpdateSubscriptionViewModel_HiltModules.BindsModule.class,
          VODPlayerViewModel_HiltModules.BindsModule.class,
          VideoDetailsViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC, bound to ViewModelComponentBuilder by ViewModelCBuilderModule. That
    // module sits in ActivityRetainedC, so the view model factory obtains this builder from the
    // retained component, builds a ViewModelC and then reads its providers through the entry point
    // above.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityC is the per-activity component and a child of ActivityRetainedC. Modules installed
   * here, namely ActivityModule, PlayerModule and the library activity modules, are visible to
   * this component and to FragmentC, ViewC and ViewWithFragmentC below it. They are not visible to
   * ViewModelC, ActivityRetainedC or ServiceC. FragmentCBuilderModule and ViewCBuilderModule
   * attach the two child components. The injector interfaces give inject methods for the listed
   * activities. The remaining interfaces expose the default view model factory, the activity
   * creator entry point, and the fragment and view builders.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PlayerModule.class,
          SuperApplication_HiltComponents.FragmentCBuilderModule.class,
          SuperApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements SplashActivity_GeneratedInjector,
      SpecialVideoDetailsActivity_GeneratedInjector,
      VideoDetailsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SurveyWebViewActivity_GeneratedInjector,
      HorseVideoPlayerActivity_GeneratedInjector,
      LivePlayerActivity_GeneratedInjector,
      VODPlayerActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ReminderPopUpActivity_GeneratedInjector,
      TestLoginPinOrCodeActivity_GeneratedInjector,
      CreateProfileActivity_GeneratedInjector,
      ProfileIconPickerActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      NewVideoDetailsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC, reached through
    // ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC. ActivityC
    // itself carries no scope annotation. Any scoped binding it uses must therefore come from
    // SingletonC or ActivityRetainedC, and Dagger rejects a scoped binding declared in a module
    // installed here.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC and parent of ActivityC and ViewModelC. Each KeyModule here pairs with the
   * BindsModule of the same prefix in ViewModelC. Both lists name the same 35 view models, so a
   * view model added to or removed from one list must be changed in the other too. This component
   * carries the retained-activity scope, so bindings with that scope are shared within this
   * graph.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          SuperApplication_HiltComponents.ActivityCBuilderModule.class,
          SuperApplication_HiltComponents.ViewModelCBuilderModule.class,
          CampaignDetailsViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          CheckPinPopUpViewModel_HiltModules.KeyModule.class,
          CreateProfileViewModel_HiltModules.KeyModule.class,
          EpgNewViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          ForgetPasswordByPhoneViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LivePlayerViewModel_HiltModules.KeyModule.class,
          LoginAndSubscribeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LoginWelcomeViewModel_HiltModules.KeyModule.class,
          LpViewModel_HiltModules.KeyModule.class,
          MGMViewModel_HiltModules.KeyModule.class,
          MyAccountViewModel_HiltModules.KeyModule.class,
          MyBillingViewModel_HiltModules.KeyModule.class,
          MySubscriptionViewModel_HiltModules.KeyModule.class,
          MyTVODSubscriptionViewModel_HiltModules.KeyModule.class,
          NewVideoDetailsViewModel_HiltModules.KeyModule.class,
          PairingViewModel_HiltModules.KeyModule.class,
          ParentalControlViewModel_HiltModules.KeyModule.class,
          ProfileIconPickerViewModel_HiltModules.KeyModule.class,
          PurchaseSuccessViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          SMSVerificationViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SpecialVideoDetailsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SubscribePlanLoginModel_HiltModules.KeyModule.class,
          UpdateCreditCardViewModel_HiltModules.KeyModule.class,
          UpdateSubscriptionViewModel_HiltModules.KeyModule.class,
          VODPlayerViewModel_HiltModules.KeyModule.class,
          VideoDetailsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC, bound to ActivityRetainedComponentBuilder by
    // ActivityRetainedCBuilderModule. The retained-component manager gets it from SingletonC
    // through the builder entry point SingletonC implements.
    // HiltWrapper_ActivityRetainedComponentManager_LifecycleModule and the lifecycle entry point
    // expose the retained lifecycle object from this component. Once built, this component hands
    // out ActivityC builders through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ServiceC is attached directly to SingletonC by ServiceCBuilderModule and has no modules and no
   * injector interfaces. It skips ActivityRetainedC and ActivityC, so it sees only bindings
   * installed in SingletonC. An injected service class needs its injector interface listed here.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Builder for ServiceC, bound to ServiceComponentBuilder and reached through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          SuperApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          SuperApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements SuperApplication_GeneratedInjector,
      HdmiReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The builder modules each name one subcomponent in subcomponents, which makes it a child of
   * whichever component installs the module. Each also binds that subcomponent's Builder to the
   * library builder type, so library code asking for the library type receives this graph's
   * builder. This one is installed in FragmentC.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Alias binding: a request for ViewWithFragmentComponentBuilder within FragmentC is answered
     * with the ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built from an activity component and inherits its
   * bindings.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Alias used when FragmentComponentManager asks ActivityC for a FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule. Moving it to another component would
   * change which bindings activity-hosted views can see.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Alias answering ViewComponentManager's request for a ViewComponentBuilder with
     * ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than its
   * child, sharing ActivityRetainedC's scoped bindings.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Alias answering the view model factory's request for a ViewModelComponentBuilder with
     * ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child and giving activities access to
   * retained-scoped bindings.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Alias requested through ActivityComponentBuilderEntryPoint when an activity needs its
     * component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Alias answering the retained-component manager's request for an
     * ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC bypasses the retained and activity layers entirely.
   */
  @Module(
      subcomponents = SuperApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Alias answering ServiceComponentManager's request for a ServiceComponentBuilder with
     * ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
