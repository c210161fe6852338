package mivatra.ai.tibot.mvp.view.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.contract.TriggerContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.model.trigger.FoodDataItem;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerCategoriesItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerDoctorResponse;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;

import io.reactivex.disposables.CompositeDisposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/********************************************************************************************************************
 * Trigger Category RecyclerView Adapter
 ********************************************************************************************************************
 * This is the adapter for the main trigger category list.
 * Each category row contains:
 * - Category label
 * - RecyclerView with child items (trigger items)
 * - Camera/Gallery buttons (for food category only)
 * - Add button (for other categories)
 *
 * The adapter handles:
 * - Showing/hiding child items based on category
 * - Showing appropriate buttons based on category type
 * - Empty state and food warning messages
 ********************************************************************************************************************
 */
public class TriggerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the drawables, strings and layout managers below, and passed on unchanged to every
     * child adapter.
     */
    private Context context;

    // Data lists
    private List<FoodDataItem> foodItems;
    /**
     * The lists are kept as passed, not copied, and every bind filters them again. Changes made to
     * the caller's lists show up at the next bind.
     */
    private List<TriggerCategoriesItemAllData> categories;
    private List<TriggerTrackedItemAllData> trackedItems;
    private List<UserTriggerLogItemAllData> logItems;
    private TriggerDoctorResponse doctorResponse;
    private TriggerContract.TriggerPresenter callback;  // MVP callback
    private TriggerActionListener listener;
    /**
     * Replaced on each bind of the food row, so it refers only to the adapter of the row bound
     * most recently.
     */
    private FoodListAdapter foodAdapter;
    /**
     * Replaced on every bind that has tracked items. A new TriggerItemAdapter per bind also
     * restarts its own review counter.
     */
    private TriggerItemAdapter itemAdapter;

    // State
    private CompositeDisposable disposables = new CompositeDisposable();
    private AppPreferences preferences;
    private FirebaseAnalytics analytics;
    private Boolean isLoading = false;
    /**
     * Decides between enabled and greyed food buttons and is handed to TriggerItemAdapter, where
     * it enables the checkboxes.
     */
    private boolean canEdit = false;
    /**
     * Not read here; passed unchanged to TriggerItemAdapter, which compares it with "Success".
     */
    private String status = "";
    private String userId;
    private String encodedDeviceId;
    private String encodedAccessToken;
    private String encodedAppVersion;
    private String encodedLocale;

    /**
     * Constructor - receives all data and actions from fragment.
     */
    public TriggerCategoryAdapter(List<FoodDataItem> foodItems, List<TriggerCategoriesItemAllData> categories,
                                  List<TriggerTrackedItemAllData> trackedItems, List<UserTriggerLogItemAllData> logItems,
                                  TriggerDoctorResponse doctorResponse, TriggerContract.TriggerPresenter callback,
                                  TriggerActionListener listener, String userId, boolean canEdit,
                                  String status, Context context) {
        this.foodItems = foodItems;
        this.categories = categories;
        this.trackedItems = trackedItems;
        this.logItems = logItems;
        this.doctorResponse = doctorResponse;
        this.callback = callback;
        this.listener = listener;
        this.userId = userId;
        this.canEdit = canEdit;
        this.status = status;
        this.context = context;
    }

    /**
     * Creates ViewHolder for category row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must stay false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logging_all_data_view, parent, false);
        // There is only one view type, so every holder is a CategoryViewHolder. The cast in
        // onBindViewHolder relies on that.
        return new CategoryViewHolder(view);
    }

    /**
     * ViewHolder for each category row.
     * Contains references to:
     * - categoryLabel - TextView showing category name
     * - triggerList - RecyclerView for child items
     * - foodList - RecyclerView for food items (when food category)
     * - cameraButton, galleryButton - For food photo capture/upload
     * - addButton - For adding items to non-food categories
     * - noDataText, foodWarningText - For empty state messages
     * - parentLayout - Container layout
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        // View references
        public TextView categoryLabel, submitButton, foodWarningText, subCategoryLabel;
        private TextView noDataText;
        public RecyclerView triggerList, foodList;
        public LinearLayout parentLayout;
        public ImageView cameraButton, galleryButton, addButton;

        /**
         * Looks up all views once per holder, so binding never repeats findViewById.
         */
        public CategoryViewHolder(View view) {
            super(view);

            // Find all views from XML
            categoryLabel = view.findViewById(R.id.triggerCategory);              // Category name label
            triggerList = view.findViewById(R.id.triggerListChild);               // Regular items RecyclerView
            parentLayout = view.findViewById(R.id.parent_linear_layout);          // Container
            submitButton = view.findViewById(R.id.submit);                        // Submit button
            noDataText = view.findViewById(R.id.noTriggerData);                   // "No items" message
            foodList = view.findViewById(R.id.foodListChild);                     // Food items RecyclerView
            cameraButton = view.findViewById(R.id.foodImageCapture);              // Camera capture button
            foodWarningText = view.findViewById(R.id.foodWarningMesage);          // Food warning message
            galleryButton = view.findViewById(R.id.foodGalleryUpload);            // Gallery upload button
            subCategoryLabel = view.findViewById(R.id.triggerFoodSubCategory);    // Food sub category label
            addButton = view.findViewById(R.id.triggerAdd);                       // Add button (non-food)
        }
    }

    /**
     * Binds data to category row views.
     * Called for each visible category row during scrolling.
     *
     * Logic:
     * 1. Set category label text
     * 2. Filter tracked items and logs for this category
     * 3. Setup child RecyclerView with layout manager and decoration
     * 4. Show camera/gallery buttons ONLY for food category
     * 5. Show add button for all OTHER categories
     * 6. Show/hide appropriate lists based on data and permissions
     * 7. Set up button click listeners
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Initialize analytics and preferences
        analytics = FirebaseAnalytics.getInstance(context);
        // Fetched again on every bind from the application-wide instance.
        preferences = AppPreferences.getInstance(EczemaApplication.getInstance());

        // Encode request parameters
        try {
            // A failure on any of these lines skips the rest, leaving those fields with the values
            // from the previous bind.
            encodedDeviceId = URLEncoder.encode(preferences.getChatId(), "UTF-8");
            encodedAccessToken = URLEncoder.encode(preferences.getUserId(), "UTF-8");
            encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            encodedLocale = URLEncoder.encode(preferences.getToken(), "UTF-8");
        } catch (Exception ignored) {
        }

        // Get category ID for filtering
        String triggerCategoryId = categories.get(position).getTriggerCategoryId();

        // Cast to category holder
        final CategoryViewHolder mHolder = (CategoryViewHolder) holder;

        // Set category label text
        mHolder.categoryLabel.setText(categories.get(position).getTriggerCategoryLabel());

        // Filter tracked items for this category
        List<TriggerTrackedItemAllData> trackedItemList = new ArrayList<>();
        // Keeps only items whose category ID equals this row's. The category ID must be non-null,
        // since equals is called on it. An item with a null category ID simply never matches.
        for (TriggerTrackedItemAllData trackedItem : trackedItems) {
            if (triggerCategoryId.equals(trackedItem.getTriggerCategoryId())) {
                trackedItemList.add(trackedItem);
            }
        }

        // Filter log items for this category
        List<UserTriggerLogItemAllData> trackedLogList = new ArrayList<>();
        // Same filter for logs. Only this category's logs reach the child adapters.
        for (UserTriggerLogItemAllData logItem : logItems) {
            if (triggerCategoryId.equals(logItem.getTriggerCategoryId())) {
                trackedLogList.add(logItem);
            }
        }

        // Setup regular items RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A fresh layout manager on each bind replaces the one set on the recycled holder.
        mHolder.triggerList.setLayoutManager(layoutManager);
        if (mHolder.triggerList.getItemDecorationCount() == 0) {
            mHolder.triggerList.addItemDecoration(new DividerItemDecoration(FacebookSdk.getApplicationContext(), DividerItemDecoration.VERTICAL));
        }
        mHolder.triggerList.setItemAnimator(new DefaultItemAnimator());

        // Hide camera/gallery by default, show add by default
        mHolder.cameraButton.setVisibility(View.GONE);
        // Holders are recycled, so every visibility is reset here first. Otherwise a row last
        // bound as food would keep its camera and gallery buttons.
        mHolder.galleryButton.setVisibility(View.GONE);
        mHolder.subCategoryLabel.setVisibility(View.GONE);
        mHolder.foodWarningText.setVisibility(View.GONE);
        mHolder.addButton.setVisibility(View.VISIBLE);

        // ==================== FOOD CATEGORY (Special Layout) ====================
        if (categories.get(position).getTriggerCategoryId().equals("20199v4mje4j4hso")) {
            // Setup food items RecyclerView
            LinearLayoutManager foodlayoutManager = new LinearLayoutManager(context);
            // This branch runs only for the category whose ID equals the literal in the condition
            // above. The list section below tests the same literal, so both must change together.
            mHolder.foodList.setLayoutManager(foodlayoutManager);
            if (mHolder.foodList.getItemDecorationCount() == 0) {
                mHolder.foodList.addItemDecoration(new DividerItemDecoration(FacebookSdk.getApplicationContext(), DividerItemDecoration.VERTICAL));
            }
            mHolder.foodList.setItemAnimator(new DefaultItemAnimator());

            // SHOW camera and gallery buttons (food only)
            mHolder.cameraButton.setVisibility(View.VISIBLE);
            mHolder.galleryButton.setVisibility(View.VISIBLE);
            mHolder.subCategoryLabel.setVisibility(View.VISIBLE);
            mHolder.noDataText.setVisibility(View.GONE);             // Hide "no items" message
            mHolder.addButton.setVisibility(View.GONE);              // Hide add button (use camera instead)

            // Case 1: No food items exist
            if (foodItems.size() == 0) {
                // Editable users get enabled, coloured buttons. Everyone else gets greyed,
                // disabled buttons and the food_block text.
                if (canEdit) {
                    // User can edit
                    if (trackedItemList.size() == 0) {
                        // No triggers added yet - show warning
                        mHolder.foodWarningText.setVisibility(View.VISIBLE);
                        // The warning shows only when this category also has no tracked items.
                        mHolder.foodWarningText.setText(context.getString(R.string.no_triggers_added));
                    } else {
                        // Triggers exist - hide warning
                        mHolder.foodWarningText.setVisibility(View.GONE);
                    }

                    // Enable camera and gallery buttons
                    mHolder.cameraButton.setEnabled(true);
                    mHolder.cameraButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_camera_icon));
                    mHolder.galleryButton.setEnabled(true);
                    // A raw resource number rather than an R constant. The method's
                    // @SuppressLint("ResourceType") is what lets lint accept it.
                    mHolder.galleryButton.setBackground(ContextCompat.getDrawable(context, 2131230983));

                    // Hide lists
                    mHolder.triggerList.setVisibility(View.GONE);
                    // With no food items, neither list is shown in the editable case.
                    mHolder.foodList.setVisibility(View.GONE);

                } else {
                    // User cannot edit
                    mHolder.foodWarningText.setVisibility(View.VISIBLE);
                    // Read-only users see this text whether or not food items exist.
                    mHolder.foodWarningText.setText(context.getString(R.string.food_block));

                    // Disable buttons
                    mHolder.cameraButton.setEnabled(false);
                    // The grey drawables go with the disabled state; the enabled branches restore
                    // the coloured ones.
                    mHolder.cameraButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_caemra_grey));
                    mHolder.galleryButton.setEnabled(false);
                    mHolder.galleryButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_gallery_grey));

                    mHolder.triggerList.setVisibility(View.GONE);
                    mHolder.foodList.setVisibility(View.GONE);
                }

                // Case 2: Food items exist
            } else {
                if (canEdit) {
                    // SHOW existing food items (normal state)
                    mHolder.foodWarningText.setVisibility(View.GONE);
                    mHolder.cameraButton.setEnabled(true);
                    mHolder.cameraButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_camera_icon));
                    mHolder.galleryButton.setEnabled(true);
                    mHolder.galleryButton.setBackground(ContextCompat.getDrawable(context, 2131230983));

                    mHolder.triggerList.setVisibility(View.GONE);
                    // Only the food list is shown here. triggerList may still be made visible by
                    // the list section further down.
                    mHolder.foodList.setVisibility(View.VISIBLE);  // Show food items

                    // Create and set FoodAdapter
                    foodAdapter = new FoodListAdapter(categories.get(position).getTriggerCategoryId(), foodItems,  // Food items
                            trackedItems, trackedLogList, doctorResponse, callback, listener, context);
                    // The FoodAdapter above gets the full trackedItems list, not this row's
                    // filtered trackedItemList, but only this category's logs.
                    mHolder.foodList.setAdapter(foodAdapter);
                    foodAdapter.notifyDataSetChanged();  // Refresh list

                } else {
                    // Food items exist but cannot edit
                    mHolder.foodWarningText.setVisibility(View.VISIBLE);
                    mHolder.foodWarningText.setText(context.getString(R.string.food_block));
                    mHolder.cameraButton.setEnabled(false);
                    mHolder.cameraButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_caemra_grey));
                    mHolder.galleryButton.setEnabled(false);
                    mHolder.galleryButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_gallery_grey));

                    mHolder.triggerList.setVisibility(View.GONE);
                    // With food items but no edit rights, both lists stay hidden and only the
                    // warning shows.
                    mHolder.foodList.setVisibility(View.GONE);
                }
            }
        } else {
            // Not food category - hide food list
            mHolder.foodList.setVisibility(View.GONE);
        }

        // ==================== REGULAR ITEMS LIST ====================
        // Show/hide regular items list based on size and status
        if (trackedItemList.size() == 0) {
            // No regular items
            if (categories.get(position).getTriggerCategoryId().equals("20199v4mje4j4hso")) {
                // Food category
                if (foodItems.size() != 0 && canEdit) {
                    // Food exists - hide "no data" message
                    mHolder.noDataText.setVisibility(View.GONE);
                }
            } else {
                // Non-food category - show "no data" message
                mHolder.noDataText.setVisibility(View.VISIBLE);
            }
            // For the food category noDataText was already hidden in the food branch. So in this
            // branch the "no data" text appears only for non-food rows.
            mHolder.triggerList.setVisibility(View.GONE);

        } else {
            // Has items - hide "no data" message, show list
            mHolder.noDataText.setVisibility(View.GONE);
            // This runs after the food branch. A food row with tracked items therefore shows
            // triggerList even though the branch hid it; the later assignment wins.
            mHolder.triggerList.setVisibility(View.VISIBLE);

            // Create and set TriggerItemAdapter
            itemAdapter = new TriggerItemAdapter(categories.get(position).getTriggerCategoryId(), trackedItemList,  // Category items
                    trackedLogList,  // Category logs
                    doctorResponse, callback, canEdit, status, context);
            // The child adapter gets only this category's items and logs, plus canEdit and status
            // unchanged.
            mHolder.triggerList.setAdapter(itemAdapter);
            itemAdapter.notifyDataSetChanged();  // Refresh list
        }

        // ==================== BUTTON CLICK LISTENERS ====================
        mHolder.cameraButton.setOnClickListener(this::onCameraClick);
        // The handlers ignore which row was tapped, so every row calls the same listener methods.
        // Disabled buttons deliver no clicks.
        mHolder.galleryButton.setOnClickListener(this::onGalleryClick);
        mHolder.addButton.setOnClickListener(this::onAddClick);
    }

    /**
     * Called when camera button is clicked.
     * Delegates to listener (fragment).
     */
    private void onCameraClick(View view) {
        // listener is used without a null check, so the fragment must always pass one.
        listener.onCameraClick();
    }

    /**
     * Called when gallery button is clicked.
     * Delegates to listener (fragment).
     */
    private void onGalleryClick(View view) {
        listener.onGalleryClick();
    }

    /**
     * Called when add button is clicked.
     * Delegates to listener (fragment).
     */
    private void onAddClick(View view) {
        listener.onAddClick();
    }

    /**
     * Returns total number of categories to display.
     */
    @Override
    public int getItemCount() {
        // One row per category. position indexes categories directly in onBindViewHolder.
        return categories.size();
    }
}
