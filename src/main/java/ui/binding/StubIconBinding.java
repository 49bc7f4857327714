/*
 * Binds a LinearLayout-rooted layout containing a ViewStub and five image views found by ID. The
 * bind method checks all six children in a fixed order and returns an instance only when every one
 * exists. Otherwise it throws a NullPointerException naming the first absent view, so every public
 * field of a returned binding is non-null.
 */
package ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import player.fragments.VideoPlayerIds;

public final class StubIconBinding implements ViewBinding {


    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * This field keeps the ViewStub as found at bind time. Because an inflated ViewStub replaces
     * itself in its parent, this reference does not point at whatever it later inflates.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    /**
     * Five parameters share the ImageView type, so their order must match exactly between this
     * constructor and the call in bind. A swap compiles but assigns images to the wrong fields.
     */
    private StubIconBinding(
            @NonNull LinearLayout root,
            @NonNull ViewStub stub,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage) {
        this.root = root;
        this.stub = stub;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds the given view to an instance of this class.
     *
     * @param view The view to bind to.
     * @return The bound instance.
     * @throws NullPointerException if a view required by this class is missing.
     */
    @NonNull
    public static StubIconBinding bind(@NonNull View view) {
        int id = VideoPlayerIds.stubView;
        // The stub is looked up first. If it has already been inflated, it is no longer in the
        // tree, the lookup returns null and bind throws with the stubView resource name.
        ViewStub stub = ViewBindings.findChildViewById(view, id);
        if (stub != null) {

            // Each following lookup first reassigns id, so a failure at any image leaves id on
            // that image's ID.
            id = VideoPlayerIds.stubFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {

                id = VideoPlayerIds.stubSecondImage;
                ImageView secondImage = ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {

                    id = VideoPlayerIds.stubThirdImage;
                    ImageView thirdImage = ViewBindings.findChildViewById(view, id);
                    if (thirdImage != null) {

                        id = VideoPlayerIds.stubFourthImage;
                        ImageView fourthImage = ViewBindings.findChildViewById(view, id);
                        if (fourthImage != null) {

                            id = VideoPlayerIds.stubFifthImage;
                            ImageView fifthImage = ViewBindings.findChildViewById(view, id);
                            if (fifthImage != null) {
                                // The root is cast to LinearLayout only after all six lookups
                                // succeed. A root of another type then raises ClassCastException
                                // instead of the missing-view error.
                                return new StubIconBinding((LinearLayout) view, stub, firstImage, secondImage,
                                        thirdImage, fourthImage, fifthImage);
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup. For example, if only the fourth image is absent, the
        // first four checks pass, id equals stubFourthImage, and the message carries that resource
        // name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
