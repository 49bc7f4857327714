/*
 * Shows a reading-options screen with three text-size choices and a back arrow, and passes each
 * choice to ReadingOptionsPresenter. The constructor takes the presenter and navigation presenter
 * from the Dagger component. onFinishInflate binds the views and draws the current state. Each
 * size click goes to presenter.setSize, which calls back into updateTextSize only when the size
 * actually changes. The screen keeps no size of its own; every refresh reads it from the
 * presenter.
 */
package com.torsarex.ui.screen.readingoptions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.PresentedConstraintLayout;
import com.torsarex.ui.screen.readingoptions.screen.ReadingOptionsScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.ViewUtilKt;

@Segue(type = Segue.Type.SWIPE_LEFT)
public class ReadingOptions extends PresentedConstraintLayout<ReadingOptionsPresenter> {

    @BindView(R.id.readingoptions_small_button) RadioButton smallButton;
    @BindView(R.id.readingoptions_medium_button) RadioButton mediumButton;
    @BindView(R.id.readingoptions_large_button) RadioButton largeButton;
    @BindView(R.id.readingoptions_small_text) TextView smallText;
    @BindView(R.id.readingoptions_medium_text) TextView mediumText;
    @BindView(R.id.readingoptions_large_text) TextView largeText;
    @BindView(R.id.back_arrow) ImageView backArrow;

    /**
     * Pixel amount by which onFinishInflate enlarges the back arrow's touch area.
     */
    @BindDimen(R.dimen.back_arrow_margin) int backArrowExtraPadding;
    @BindColor(R.color.torsarex_yellow) int yellow;
    @BindColor(R.color.adaptive_high_contrast) int highContrastTextColor;

    /**
     * Set by the Dagger injection in the constructor; used to go back and to hide navigation once
     * the view has inflated.
     */
    NavigationPresenter navigationPresenter;

    public ReadingOptions(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor preview has no Dagger component, so injection is skipped there.
        if (!isInEditMode()) {
            ReadingOptionsScreenComponent daggerComponent = DaggerService.getDaggerComponent(context);
            daggerComponent.inject(this);
        }
    }

    @OnClick(R.id.back_arrow) public void onBack() {
        navigationPresenter.goBack();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // The views must be bound before expandTouchArea and updateAll use them.
            ButterKnife.bind(this);
            ViewUtilKt.expandTouchArea(backArrow, backArrowExtraPadding);
        }
        navigationPresenter.hideEverything();
        updateAll();
    }

    @OnClick(R.id.readingoptions_large) public void onLarge() {
        this.presenter.setSize(AppPreferences.TextSize.LARGE);
    }

    @OnClick(R.id.readingoptions_medium) public void onMedium() {
        this.presenter.setSize(AppPreferences.TextSize.MEDIUM);
    }

    @OnClick(R.id.readingoptions_small) public void onSmall() {
        this.presenter.setSize(AppPreferences.TextSize.SMALL);
    }

    public void updateAll() {
        updateTextSize();
    }

    /**
     * Clears all three options to unchecked with high-contrast text, then checks the one matching
     * presenter.getSize() and colors its text yellow. For MEDIUM, only mediumButton ends up
     * checked and only mediumText turns yellow. If the size matches none of the three, all three
     * stay cleared.
     */
    public void updateTextSize() {
        smallButton.setChecked(false);
        mediumButton.setChecked(false);
        largeButton.setChecked(false);

        smallText.setTextColor(highContrastTextColor);
        mediumText.setTextColor(highContrastTextColor);
        largeText.setTextColor(highContrastTextColor);

        if (presenter.getSize() == AppPreferences.TextSize.SMALL) {
            smallButton.setChecked(true);
            smallText.setTextColor(yellow);
        } else if (presenter.getSize() == AppPreferences.TextSize.MEDIUM) {
            mediumButton.setChecked(true);
            mediumText.setTextColor(yellow);
        } else if (presenter.getSize() == AppPreferences.TextSize.LARGE) {
            largeButton.setChecked(true);
            largeText.setTextColor(yellow);
        }
    }
}
