package com.torsarex.mortar;

import android.os.Bundle;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.model.CommonContentModel;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Loads a single, unpaged list into a header grid. onLoad creates a Retrofit call, records it in
 * pendingCalls and hands it, together with the shared callback, to the view's setLoading. The
 * callback replaces the adapter's items on success or shows the connection message on failure.
 * Either outcome removes the call from pendingCalls, and dropView cancels whatever is still
 * pending through NetworkManager.
 */
public abstract class GridHeaderViewPresenter<V extends GridHeaderView, M> extends ViewPresenter<V> {

  private ModelAdapter<M> adapter;
  protected ModelViewFactory viewFactory;
  protected TorsaRexService torsaRexService;
  public NavigationPresenter navPresenter;
  protected TorsaRexAnalytics analytics;

  /**
   * Calls still awaiting an outcome; only these are cancelled in dropView.
   */
  private ArrayList<Call> pendingCalls = new ArrayList<>();

  private RecyclerView.LayoutManager layoutManager;

  private Callback<List<M>> callback =
      new Callback<List<M>>() {
        @Override public void onResponse(Call<List<M>> call, Response<List<M>> response) {
          if (pendingCalls != null) {
            pendingCalls.remove(call);
          }

          // A non-2xx response leaves the items unchanged, as does one arriving before onLoad has
          // created the adapter.
          if (response.isSuccessful() && adapter != null) {
            adapter.setItems(onSuccessResponseCallback(response.body()));
          }
        }

        @Override public void onFailure(Call<List<M>> call, Throwable t) {
          // With Retrofit, a call cancelled in dropView also reports here. The view is then gone,
          // so only the removal and the log run.
          if (getView() != null && getView().connectionError != null) {
            getView().connectionError.setVisibility(View.VISIBLE);
            getView().getRecyclerView().setVisibility(View.GONE);
          }

          if (pendingCalls != null) {
            pendingCalls.remove(call);
          }

          Timber.e(t, "Failed getting data");
        }
      };

  private ModelOnClickListener onClickListener = new ModelOnClickListener<CommonContentModel>() {
    @Override public void onClicked(CommonContentModel model) {
      analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
      navPresenter.getModelActionListener().onClicked(model);
    }
  };

  public GridHeaderViewPresenter(ModelViewFactory viewFactory, TorsaRexService torsaRexService,
                                 NavigationPresenter navPresenter,
                                 TorsaRexAnalytics torsaRexAnalytics) {
    this.viewFactory = viewFactory;
    this.torsaRexService = torsaRexService;
    this.navPresenter = navPresenter;
    this.analytics = torsaRexAnalytics;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED) @Override
  public void onLoad(Bundle savedInstanceState) {
    Icepick.restoreInstanceState(this, savedInstanceState);

    if (getView() != null) {
      // This local variable shadows the callback field, which is why setLoading is passed
      // this.callback.
      Call<List<M>> callback = listContent();

      adapter = createModelAdapter();

      // The call is registered before setLoading, so an outcome that arrives quickly still finds
      // it to remove.
      pendingCalls.add(callback);
      getView().setLoading(callback, this.callback);

      // A hook; the default is a grid with the view's column count. getLayoutManager exposes the
      // result to subclasses.
      layoutManager = createLayoutManager();

      getView().getRecyclerView().setLayoutManager(layoutManager);
      getView().getRecyclerView().setAdapter(adapter);
    }

    // Tracked with no metadata, even when no view is attached.
    analytics.trackScreen(getScreenType(), null);
  }

  protected RecyclerView.LayoutManager createLayoutManager() {
    return new GridLayoutManager(getView().getContext(), getView().getGridColumns());
  }

  protected RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED) @Override
  public void onSave(Bundle outState) {
    Icepick.saveInstanceState(this, outState);
  }

  @Override public void dropView(V view) {
    super.dropView(view);

    NetworkManager.getInstance().cancelRequests(pendingCalls);
    // Clearing after cancelling drops the entries, so a later onLoad starts with a fresh list.
    pendingCalls.clear();
  }

  protected ModelOnClickListener getOnClickListener() {
    return onClickListener;
  }

  protected ModelAdapter<M> getModelAdapter() {
    // Null until onLoad has created the adapter.
    return adapter;
  }

  protected ModelAdapter<M> createModelAdapter() {
    return new CommonAdapter<>(viewFactory, getOnClickListener(), getViewType(), false);
  }

  protected abstract AnalyticsScreen getScreenType();

  protected abstract ModelViewType getViewType();

  protected abstract Call<List<M>> listContent();

  protected List<M> onSuccessResponseCallback(List<M> modelViews) {
    return modelViews;
  }
}
