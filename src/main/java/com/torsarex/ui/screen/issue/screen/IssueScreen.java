/*
 * Path for the issue screen. createComponent builds its Dagger component from the parent
 * RootComponent and a new Module, and getComponent later fetches that component from a Context's
 * system-service lookup under the "_dagger_service" key.
 */
package com.torsarex.ui.screen.issue.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.issue.IssuePresenter;

@Layout(R.layout.screen_issue)
public class IssueScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
  @Override
  public Object createComponent(RootComponent screenParentComponent) {
    return DaggerIssueScreenComponent.builder()
      .rootActivityComponent(screenParentComponent)
      .module(new Module())
      .build();
  }

  public static IssueScreenComponent getComponent(Context context) {
    // If the Context returns another object for this key the cast throws ClassCastException; a
    // null passes through as null.
    return (IssueScreenComponent) context.getSystemService("_dagger_service");
  }

  public class Module {
    public IssuePresenter providesPresenter() {
      return new IssuePresenter();
    }
  }
}
