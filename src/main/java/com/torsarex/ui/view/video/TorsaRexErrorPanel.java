/*
 * An error overlay. After inflation it binds its title and message text views and fetches the
 * NavigationPresenter from the Dagger component of its context. show makes it visible with the
 * given string resources. The close click navigates back, or to the home screen when goBack
 * returns false.
 */
package com.torsarex.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.view.nav.NavigationPresenter;

import timber.log.Timber;

public class TorsaRexErrorPanel extends FrameLayout {

  @BindView(R.id.text_error_title) TextView errorTitle;
  @BindView(R.id.text_error_message) TextView errorMessage;

  private NavigationPresenter navPresenter;

  public TorsaRexErrorPanel(Context context) {
    super(context);
  }

  public TorsaRexErrorPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @OnClick
  public void closeVideo() {
    // When goBack returns false the panel falls back to goToHomeScreen, so a close click always
    // makes a navigation call.
    if (!navPresenter.goBack()) {
      navPresenter.goToHomeScreen(null, true, true);
    }
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // In the layout editor neither binding nor injection runs, so navPresenter and the text views
    // stay null there.
    if (!isInEditMode()) {
      Timber.d("BINDING!");
      ButterKnife.bind(this);
      RootSingletons rootSingletons = DaggerService.getDaggerComponent(getContext());
      navPresenter = rootSingletons.navigationPresenter();
    }
  }

  /**
   * Both arguments are string resource ids passed to TextView.setText(int); the panel becomes
   * visible before its text is set.
   */
  public void show(int title, int error) {
    setVisibility(VISIBLE);
    errorMessage.setText(error);
    errorTitle.setText(title);
  }

}
