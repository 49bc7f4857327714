/*
 * Turns a click on a content item into a navigation call, choosing the destination screen from the
 * model's type. Each branch casts the model to its concrete class, passes true and the stored
 * useReplace flag to the NavigationPresenter method, and logs instead of navigating when the model
 * is null or its type has no branch.
 */
package com.torsarex.ui.adapter;

import com.torsarex.model.CommonContentModel;
import com.torsarex.model.EpisodeModel;
import com.torsarex.model.ShowModel;
import com.torsarex.model.image.CompositionModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.model.video.ClipModel;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.view.nav.NavigationPresenter;

import timber.log.Timber;

/**
 * A generic clickListener meant to be used for views that show clickable items like articles, magazines etc
 */
public class ModelActionListener implements ModelOnClickListener<CommonContentModel> {

  private NavigationPresenter nav;

  /**
   * Stays false unless the two-argument constructor sets it, and is forwarded unchanged as the
   * last argument of every navigation call below.
   */
  private boolean useReplace = false;

  public ModelActionListener(NavigationPresenter nav) {
    this.nav = nav;
  }

  public ModelActionListener(NavigationPresenter nav, boolean useReplace) {
    this.nav = nav;
    this.useReplace = useReplace;
  }

  @Override public void onClicked(CommonContentModel model) {
    Timber.d("Click on: %s", model);
    if (model != null) {
      // Each case relies on getModelType() matching the model's runtime class, since the cast that
      // follows would otherwise throw ClassCastException.
      switch (model.getModelType()) {
        case article:
          nav.goToArticleScreen(null, model, true, useReplace);
          break;
        case issue: {
          IssueModel issue = (IssueModel) model;
          // Issues flagged as classic go to a separate classic-magazine screen, and all others go
          // to the regular issue screen.
          if (issue.isClassic()) {
            nav.goToClassicMagazineScreen(issue, true, useReplace);
          } else {
            nav.goToMagazineIssueScreen(issue, true, useReplace);
          }
          break;
        }
        case composition: {
          CompositionModel composition = (CompositionModel) model;
          nav.goToCompositionScreen(null, composition, true, useReplace);
          break;
        }
        case clip: {
          ClipModel clip = (ClipModel) model;
          // The clip is passed twice, once as the model and once wrapped in a new VideoRequest.
          nav.goToVideoScreen(clip, new VideoRequest(clip), true, useReplace);
          break;
        }
        case episode: {
          EpisodeModel episode = (EpisodeModel) model;
          nav.goToVideoScreen(episode, new VideoRequest(episode), true, useReplace);
          break;
        }
        case show:
          nav.goToShowScreen((ShowModel) model, true, useReplace);
          break;
        // Types with no case reach this branch, which only logs a warning and leaves navigation
        // unchanged.
        default:
          Timber.w("No action on unknown model type: %s", model.getModelType());
      }
    } else {
      Timber.e("Null model!");
    }
  }
}
