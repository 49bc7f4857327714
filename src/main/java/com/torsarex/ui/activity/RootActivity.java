/*
 * Sets up and runs the activity that hosts every screen. onCreate first finds or builds a Mortar
 * scope that holds the Dagger root component and injects the fields. It then reads the launch
 * intent for a notification or deep-link destination, binds the layout, and starts Flow with a
 * history of the home screen plus any pending destination. Lifecycle callbacks come in pairs, so
 * the network receiver, Flow delegate, purchase listener, analytics and casting manager are each
 * started and later stopped. getSystemService looks in Flow first, then Mortar, then the platform.
 * pathToDeepLink is shared state: intent parsing sets it, and either the initial history or
 * onNewIntent navigation uses it and clears it.
 */
package com.torsarex.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.localytics.android.Localytics;
import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.app.NetworkReceiver;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.DaggerRootComponent;
import com.torsarex.di.RootComponent;
import com.torsarex.di.RootModule;
import com.torsarex.flow.MoshiParceler;
import com.torsarex.mortar.MortarPathSegueView;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.home.screen.HomeScreen;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.ui.view.nav.NavigationView;
import com.torsarex.util.DeepLinkHelper;
import com.torsarex.util.RxHelper;
import com.torsarex.util.ViewUtil;
import com.garlavo.android.chromecast.NLCast;
import com.squareup.moshi.Moshi;

import flow.Flow;
import flow.FlowDelegate;
import flow.History;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import timber.log.Timber;

public class RootActivity extends AppCompatActivity {

  static {
    //enable vector
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // Lets pre-Lollipop devices load vector drawables from resources; the static block runs once
      // when the class loads, before any instance exists.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
  }

  /**
   * Intent extra key; wasForceLoggedOut reads it as a boolean that defaults to false.
   */
  public static final String EXTRA_FORCED_LOGOUT = "forced_logout";

  /**
   * navView is bound as optional, so it stays null when the layout has no view with that id;
   * pathView and rootView are required, and binding fails without them.
   */
  @BindView(R.id.view_navigation) NavigationView navView;
  @BindView(R.id.view_container) MortarPathSegueView pathView;
  @BindView(R.id.view_root) FrameLayout rootView;
  /**
   * Filled only by ButterKnife.bind, so onCreate reads the same resource directly because binding
   * has not happened yet at that point.
   */
  @BindBool(R.bool.isTablet) boolean isTablet;

  /**
   * Every injected field stays null until setupMortar injects this activity, so any use of them
   * earlier in onCreate would throw.
   */
  @Inject NavigationPresenter navigationPresenter;
  @Inject NetworkReceiver networkReceiver;
  @Inject Moshi moshi;
  @Inject TorsaRexAnalytics analytics;
  @Inject AppPreferences appPreferences;
  @Inject TorsaRexService torsaRexService;
  @Inject RxHelper rxHelper;
  @Inject NotificationsHelper notificationsHelper;
  @Inject SubscriptionHelper subscriptionHelper;

  MortarScope mortarScope;

  /**
   * Built at field initialisation and handed to FlowDelegate in setupFlow; it dispatches
   * traversals into pathView.
   */
  Flow.Dispatcher dispatcher = new RootActivityDispatcher(this);
  FlowDelegate flowDelegate;

  /**
   * Pending destination from a notification or deep link; null means there is nothing to open.
   */
  TorsaRexPath pathToDeepLink;

  //<editor-fold desc="Activity Lifecycle">
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // keep the font scale fixed at 1.0
    Configuration configuration = new Configuration(newConfig);

    // Only a non-default user font scale is reset, for example 1.3 becomes 1.0, and resources are
    // updated with the current display metrics, so text sizes ignore system font scaling after a
    // configuration change.
    if (configuration.fontScale != 1.0f) {
      Resources res = getResources();
      DisplayMetrics metrics = res.getDisplayMetrics();
      WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(metrics);
      configuration.fontScale = 1.0f;
      res.updateConfiguration(configuration, metrics);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Timber.d("onCreate()");
    super.onCreate(savedInstanceState);

    // Tablets follow the sensor orientation, and phones are locked to portrait.
    if (getResources().getBoolean(R.bool.isTablet)) {
      ViewUtil.setSensor(this);
    }else {
      ViewUtil.setPortrait(this);
    }

    // Must run before evaluateIntent, which uses the injected analytics, and before setupFlow,
    // which needs the injected moshi.
    setupMortar();

    Intent intent = getIntent();
    if (intent != null) {
      // Runs before setupFlow so that pathToDeepLink is already set when buildInitialFlowHistory
      // reads it.
      evaluateIntent(intent);
    }

    setContentView(R.layout.activity_root);
    // Binding must come before setupFlow, because the dispatcher dispatches into pathView.
    ButterKnife.bind(this);

    setupFlow(savedInstanceState);

    NLCast.getManager().checkGooglePlayServices(this); //Check for Play Services during onCreate()
    notificationsHelper.setUpNotificationToken();

    subscriptionHelper.setActivity(this);
    subscriptionHelper.startConnection();
  }

  //region mediarouter button
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.torsarex_cast_menu, menu);
    NLCast.getManager().setupMediaRouterButton(this, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    NLCast.getManager().onPrepareOptionsMenu(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (NLCast.getManager().onOptionsItemSelected(item)) { //Cast Support
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  //endregion

  @Override
  protected void onNewIntent(Intent intent) {
    // The activity is already running and its Flow history exists, so a pending destination is
    // opened directly and then cleared. getIntent is not replaced here, so wasForceLoggedOut still
    // reads the first intent.
    evaluateIntent(intent);
    Localytics.onNewIntent(this, intent);
    if(pathToDeepLink != null) {
      navigationPresenter.goTo(pathToDeepLink, true, false);
      pathToDeepLink = null;
    }
  }

  @Override
  protected void onResume() {
    Timber.d("onResume()");
    super.onResume();

    // Fires on every resume, not only on first launch.
    analytics.trackEvent(AnalyticsEvent.APP_LAUNCH, null);
    // With no presenter the activity finishes and skips registering the receiver, which is why
    // onPause guards the unregister call.
    if (navigationPresenter == null) {
      finish();
      return;
    }
    // Registered here and unregistered in onPause, so it listens only while the activity is
    // resumed.
    registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    if (navigationPresenter != null) {
      navigationPresenter.setOrientation(navigationPresenter.getCurrentScreen());
    }

    Localytics.onActivityResume(this);
    Localytics.triggerInAppMessagesForSessionStart();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The Flow delegate is resumed in onStart and paused in onStop, not in onResume and onPause.
    flowDelegate.onResume();
    // While the activity is started, a successful purchase makes the presenter refresh content
    // with true; onStart's own check passes false.
    subscriptionHelper.registerPurchaseListener(backgroundRestoreListener);
    navigationPresenter.checkContentRefresh(false);
    navigationPresenter.checkUserRefresh();
  }

  @Override
  protected void onPause() {
    Timber.d("onPause()");

    // Unregistering a receiver that was never registered throws; that happens when onResume
    // returned early through finish().
    try {
      unregisterReceiver(networkReceiver);
    } catch (Exception e) {
      Timber.w(e, "Network receiver not registered.");
    }

    super.onPause();

    Localytics.onActivityPause(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    flowDelegate.onPause();
    subscriptionHelper.unregisterPurchaseListener(backgroundRestoreListener);
  }

  @Override
  protected void onDestroy() {
    Timber.d("onDestroy()");
    // Scope and casting are torn down only when the activity is really finishing; on recreation
    // such as rotation, the scope stays and setupMortar finds it again by class name.
    if (isFinishing()) {
      MortarScope mortarScope = MortarScope.findChild(getApplicationContext(), getClass().getName());
      if (mortarScope != null) {
        mortarScope.destroy();
      }
      if (NLCast.getManager().isConnected()) { //If anything casting related still going on, kill it
        NLCast.getManager().stopReceiverApp();
      }
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Timber.d("onSaveInstanceState()");
    super.onSaveInstanceState(outState);
    // Save failures are logged and swallowed, so a failing bundle service or Flow delegate does
    // not crash the activity.
    try {
      BundleServiceRunner.getBundleServiceRunner(this).onSaveInstanceState(outState);
      flowDelegate.onSaveInstanceState(outState);
    } catch (Throwable throwable) {
      Timber.e(throwable, "Got Exception while attempting to save state.");
    }
  }

  /**
   * Home is always the bottom entry, and a pending destination goes on top of it, so Back from a
   * notification's content returns to home. The pending path is cleared so it is not used twice.
   */
  private History buildInitialFlowHistory() {
    HomeScreen homeScreen = new HomeScreen();
    History.Builder historyBuilder = History.emptyBuilder();
    historyBuilder.push(homeScreen);
    if (pathToDeepLink != null) {
      historyBuilder.push(pathToDeepLink);
      pathToDeepLink = null;
    }
    return historyBuilder.build();
  }

  private void setupMortar() {
    Timber.d("Application Contextt: %s", getApplicationContext());
    Timber.d("Class: %s", getClass());
    // Looks up the scope by the activity's class name under the application context, so it
    // outlives a recreated activity instance.
    mortarScope = MortarScope.findChild(getApplicationContext(), getClass().getName());

    if (mortarScope == null) {
      RootComponent rootComponent = DaggerRootComponent.builder()
              .applicationComponent(DaggerService.getDaggerComponent(getApplicationContext()))
              .rootModule(new RootModule(this))
              .build();

      // Registered under the same class name that onDestroy uses to find and destroy it.
      mortarScope = MortarScope.buildChild(getApplicationContext())
              .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
              .withService("_dagger_service", rootComponent)
              .build(getClass().getName());
    }

    // Resolves the root component with this activity as the context and injects every @Inject
    // field.
    DaggerService.<RootComponent>getDaggerComponent(this).inject(this);

    //must be injected before calling presenter methods
    navigationPresenter.setActivity(this);
    navigationPresenter.setAppPreferences(appPreferences);
  }

  private void setupFlow(Bundle savedInstanceState) {
    // The bundle runner is restored before Flow is created, using the same saved state.
    BundleServiceRunner.getBundleServiceRunner(this).onCreate(savedInstanceState);
    MoshiParceler parceler = new MoshiParceler(moshi);

    // The retained instance is whatever onRetainCustomNonConfigurationInstance returned before the
    // configuration change, and it is null on a fresh start.
    flowDelegate = FlowDelegate.onCreate((FlowDelegate.NonConfigurationInstance) getLastCustomNonConfigurationInstance(),
        getIntent(), savedInstanceState, parceler, buildInitialFlowHistory(), dispatcher);
  }

  @Override
  protected void attachBaseContext(Context base) {
    Timber.d("attachBaseContext");
    // Wraps the base context with ViewPump so layout inflation goes through its interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
  }

  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    // Keeps Flow's state across a configuration change; setupFlow reads it back.
    return flowDelegate.onRetainNonConfigurationInstance();
  }

  //Key events for cast controller
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The casting manager gets the first chance at volume keys, and a consumed event stops here.
    if (NLCast.getManager().onDispatchVolumeKeyEvent(event)) {
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    return super.dispatchTouchEvent(event);
  }

  // Mortar
  @Override
  public Object getSystemService(String name) {
    // Calls can arrive before the activity is attached to its application, when neither Flow nor
    // Mortar exists yet.
    if(getApplication() == null) {
      Timber.d("No application.");
      return super.getSystemService(name);
    }

    Object service = null;
    // flowDelegate is null until setupFlow and mortarScope until setupMortar. Lookup order is
    // Flow, then the Mortar scope, then the activity, then the application, and the first non-null
    // result is used.
    if (flowDelegate != null) {
      Timber.d("Checking flow delegate.");
      service = flowDelegate.getSystemService(name);
    }

    if (service == null && mortarScope != null && mortarScope.hasService(name)) {
      Timber.d("Is in mortar scope.");
      service = mortarScope.getService(name);
    }

    if (service == null) {
      Timber.d("Getting from super.");
      service = super.getSystemService(name);
    }

    if (service == null) {
      Timber.d("Getting from app.");
      service = getApplication().getSystemService(name);
    }
    Timber.d("Got service: %s", service == null ? "null" : service.getClass().getSimpleName());
    return service;
  }

  /**
   * Walks the wrapper chain, because views may hold a wrapped context such as the ViewPump
   * wrapper. Returns null once it reaches a context that is not a ContextWrapper without finding a
   * RootActivity.
   */
  public static RootActivity getFromContext(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof RootActivity) {
        return (RootActivity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
  //</editor-fold>

  //<editor-fold desc="Activity Intents">
  private void evaluateIntent(Intent intent) {
    // Notification intents win: when notification_id is present, the intent's data URI is never
    // checked for a deep link.
    if (intent.hasExtra("notification_id")) {
      handleNotificationIntent(intent);
    } else {
      checkIntentForDeepLink(intent);
    }
  }

  private void handleNotificationIntent(Intent intent) {
    // Remove notification from bar
    NotificationManager notificationManager = (NotificationManager)
        getSystemService(Context.NOTIFICATION_SERVICE);
    // hasExtra was checked by the caller, so the default of 0 is not used here.
    notificationManager.cancel(intent.getIntExtra("notification_id", 0));

    // Track analytics
    analytics.trackNotificationEvent(AnalyticsEvent.PUSH_NOTIFICATION_CLICKED, intent.getStringExtra("content_source"), intent.getStringExtra("content_id"));

    // Handle opening content if extras are present
    String contentSource = intent.getStringExtra("content_source");
    String contentId = intent.getStringExtra("content_id");

    // Both extras are needed; without either one, pathToDeepLink keeps its previous value.
    if (contentSource != null &&
        contentId != null) {
      Timber.d("Intent from push notification");
      DeepLinkHelper deepLinkHelper = new DeepLinkHelper();
      pathToDeepLink = deepLinkHelper.getScreen(contentSource, contentId);
    }
  }

  private void checkIntentForDeepLink(Intent intent) {
    Uri data = intent.getData();
    // getData may return null, and the helper receives it unchanged.
    TorsaRexPath destination = new DeepLinkHelper().getScreenForUri(data);
    // A null result leaves any earlier pending destination in place instead of clearing it.
    if (destination != null) {
      pathToDeepLink = destination;
    }
  }

  public boolean wasForceLoggedOut() {
    // Reads the launching intent, since onNewIntent never replaces it.
    return getIntent().getBooleanExtra(EXTRA_FORCED_LOGOUT, false);
  }
  //</editor-fold>

  //<editor-fold desc="Getters and Setters">
  public TorsaRexAnalytics getAnalytics() {
    return analytics;
  }

  public MortarPathSegueView getPathView() {
    return pathView;
  }
  //</editor-fold>

  SubscriptionHelper.PurchaseListener backgroundRestoreListener = new SubscriptionHelper.PurchaseListener() {
    // A failed background restore is ignored.
    @Override
    public void onPurchaseFailure() { }

    @Override
    public void onPurchaseSuccess() {
      // Passes true, unlike the false passed in onStart.
      navigationPresenter.checkContentRefresh(true);
    }
  };

}
