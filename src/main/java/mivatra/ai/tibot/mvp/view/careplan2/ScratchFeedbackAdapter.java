/*
 * Shows each scratch situation as a list row with its situation text, its recommended action, and
 * a positive and a negative feedback icon. Each icon has a plain image and a highlighted image
 * (green or red), and only one of each pair is visible. On bind, the icon state is read from
 * carePlanFeedback. A click edits the matching entries in the shared carePlanFeedbackAllData list
 * and posts that whole list through TibotApi. The icons change only when the post succeeds;
 * offline, or on error, the snapshot taken before the edit is restored and a toast is shown.
 */
package mivatra.ai.tibot.mvp.view.careplan2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.NetworkUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.api.TibotApi;
import mivatra.ai.tibot.mvp.retrofit.model.ForgetPasswordResponse;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackItem;
import mivatra.ai.tibot.mvp.retrofit.model.Kotlin.CarePlanFeedbackRequest;
import mivatra.ai.tibot.mvp.retrofit.model.careplan.ScratchSituationsItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Row icons follow the server's answer, not the click itself. Each click handler captures its
 * row's holder, the bind position and the situation id, and edits the caller's
 * carePlanFeedbackAllData list in place.
 */
public final class ScratchFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FirebaseAnalytics analytics;
    private TibotApi apiService;
    /**
     * Read only during bind to pick the starting icons; the shown code never writes to it.
     */
    private final List<CarePlanFeedbackItem> carePlanFeedback;
    /**
     * Owned by the caller and changed in place by every click. Its full contents, not just the
     * clicked row, go into each request.
     */
    private final ArrayList<CarePlanFeedbackItem> carePlanFeedbackAllData;
    private final Context context;
    private CompositeDisposable disposables;
    private String encodedAppVersion;
    private String encodedDeviceId;
    private String encodedLocale;
    private String encodedSessionId;
    /**
     * Scratch flag for the negative click: true once any entry in carePlanFeedbackAllData matched
     * the row id. It is reset to false at the start of each negative click.
     */
    private Boolean negativeChanged;
    private AppPreferences presenter;
    /**
     * Scratch flag for the positive click, with the same meaning and reset as negativeChanged.
     */
    private Boolean positiveChanged;
    private final List<ScratchSituationsItem> scratchSituations;
    private final List<String> scratchTracked;
    /**
     * Starting value copied into positiveChanged and negativeChanged by the constructor.
     */
    private Boolean defaultFlag = false;
    private Boolean unusedFlag = false;

    @SuppressWarnings("unchecked")
    public ScratchFeedbackAdapter(List<? extends ScratchSituationsItem> scratchSituations, List<String> scratchTracked, List<CarePlanFeedbackItem> carePlanFeedback, ArrayList<CarePlanFeedbackItem> carePlanFeedbackAllData, Context context) {
        // The cast only changes the static element type. The adapter reads this list and never
        // adds to it, so no element of another type can enter through it.
        this.scratchSituations = (List<ScratchSituationsItem>) scratchSituations;
        this.scratchTracked = scratchTracked;
        this.carePlanFeedback = carePlanFeedback;
        this.carePlanFeedbackAllData = carePlanFeedbackAllData;
        this.context = context;
        // Holds the subscription of every feedback request started from this adapter.
        this.disposables = new CompositeDisposable();
        this.positiveChanged = this.defaultFlag;
        this.negativeChanged = this.defaultFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_scratch_child_view, parent, false);
        return new ScratchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Analytics and preferences are fetched again on every bind, not once per adapter.
        this.analytics = FirebaseAnalytics.getInstance(this.context);
        this.presenter = AppPreferences.getInstance(EczemaApplication.getInstance());
        try {
            AppPreferences appPreferences = this.presenter;
            // URLEncoder throws on a null argument. The catch below swallows any such exception,
            // so a field whose encoding fails keeps the value it held before, which is null on the
            // first bind.
            this.encodedDeviceId = URLEncoder.encode(appPreferences.getChatId(), "UTF-8");
            AppPreferences appPreferences2 = this.presenter;
            this.encodedSessionId = URLEncoder.encode(appPreferences2.getUserId(), "UTF-8");
            this.encodedAppVersion = URLEncoder.encode("Android1.47", "UTF-8");
            AppPreferences appPreferences3 = this.presenter;
            // encodedLocale holds the URL-encoded value of getToken(). It is the only encoded
            // field that the click handlers send, and they send it with every request.
            this.encodedLocale = URLEncoder.encode(appPreferences3.getToken(), "UTF-8");
        } catch (Exception ignored) {
        }
        ScratchViewHolder scratchViewHolder = (ScratchViewHolder) holder;
        TextView situationText = scratchViewHolder.getSituationText();
        situationText.setText(this.scratchSituations.get(i).getSituation());
        scratchViewHolder.getActionText().setText(this.scratchSituations.get(i).getRecommendedAction());
        // Captured by all four click listeners to find this row's entries in the feedback lists.
        final String id = this.scratchSituations.get(i).getId();
        // Rows are recycled, so both icon pairs are first reset to their plain images. Without
        // this, a row with no feedback could keep the highlights of the row that used the holder
        // before.
        scratchViewHolder.getPositiveGreenButton().setVisibility(View.GONE);
        scratchViewHolder.getPositiveButton().setVisibility(View.VISIBLE);
        scratchViewHolder.getNegativeRedButton().setVisibility(View.GONE);
        scratchViewHolder.getNegativeButton().setVisibility(View.VISIBLE);
        // Every matching entry is applied in order, so the last match wins. For example, if two
        // entries share the id and the first has isOn true while the second has isOn false, the
        // positive icon ends up plain.
        if (this.carePlanFeedback.size() != 0) {
            int size = this.carePlanFeedback.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (Objects.equals(id, this.carePlanFeedback.get(i2).getCareActivityId())) {
                    // Objects.equals against true treats anything other than true, including null,
                    // as not set.
                    if (Objects.equals(this.carePlanFeedback.get(i2).isOn(), true)) {
                        scratchViewHolder.getPositiveGreenButton().setVisibility(View.VISIBLE);
                        scratchViewHolder.getPositiveButton().setVisibility(View.GONE);
                    } else {
                        scratchViewHolder.getPositiveGreenButton().setVisibility(View.GONE);
                        scratchViewHolder.getPositiveButton().setVisibility(View.VISIBLE);
                    }
                    if (Objects.equals(this.carePlanFeedback.get(i2).isOff(), true)) {
                        scratchViewHolder.getNegativeRedButton().setVisibility(View.VISIBLE);
                        scratchViewHolder.getNegativeButton().setVisibility(View.GONE);
                    } else {
                        scratchViewHolder.getNegativeRedButton().setVisibility(View.GONE);
                        scratchViewHolder.getNegativeButton().setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Positive click: marks this situation positive (on true, off false). If no entry for the
        // id exists, it adds one.
        scratchViewHolder.getPositiveButton().setOnClickListener(view -> {
            // The snapshot is taken before any entry changes, so the offline and error paths below
            // can hand it to restoreFeedback.
            final List<Object[]> saved = CarePlanFeedbackAdapter.snapshotFeedback(carePlanFeedbackAllData, id);
            ScratchFeedbackAdapter.this.positiveChanged = false;
            int size2 = this.carePlanFeedbackAllData.size();
            for (int i3 = 0; i3 < size2; i3++) {
                // Every entry with this id is updated, not only the first one.
                if (Objects.equals(id, this.carePlanFeedbackAllData.get(i3).getCareActivityId())) {
                    this.carePlanFeedbackAllData.get(i3).setOn(true);
                    this.carePlanFeedbackAllData.get(i3).setOff(false);
                    this.positiveChanged = true;
                }
            }
            // No entry matched, so a new one is appended. It takes its id and label from the
            // situation at the position captured when this row was bound, and its category is set
            // to "scratch".
            if (Objects.equals(this.positiveChanged, false)) {
                CarePlanFeedbackItem carePlanFeedbackItem = new CarePlanFeedbackItem();
                carePlanFeedbackItem.setCareActivityId(this.scratchSituations.get(i).getId());
                carePlanFeedbackItem.setCareActivityLabel(this.scratchSituations.get(i).getSituation());
                carePlanFeedbackItem.setCareCategoryId("scratch");
                carePlanFeedbackItem.setOn(true);
                carePlanFeedbackItem.setOff(false);
                this.carePlanFeedbackAllData.add(carePlanFeedbackItem);
            }
            // At this point the list has already changed. An offline click or a failed post undoes
            // the change in carePlanFeedbackAllData, so the list and the icons stay as they were.
            CarePlanFeedbackRequest carePlanFeedbackRequest = new CarePlanFeedbackRequest(this.carePlanFeedbackAllData, this.encodedLocale);
            // The spinner is shown only when a request will actually be sent.
            if (NetworkUtils.isNetworkAvailable()) {
                ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.VISIBLE);
                this.apiService = RetrofitClient.createService(TibotApi.class);
                CompositeDisposable compositeDisposable = this.disposables;
                TibotApi apiService = this.apiService;
                // The call runs on the io scheduler, and its result is delivered on the main
                // thread, so the callbacks can touch views directly.
                compositeDisposable.add(apiService.postCarePlanFeedback(carePlanFeedbackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                    // Success shows the green positive image and resets the negative pair to
                    // plain, matching on true and off false in the list.
                    @Override
                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                        ((ScratchViewHolder) holder).getPositiveGreenButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getPositiveButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getNegativeButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getNegativeRedButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                    }

                    // On failure the list change is undone and the spinner is hidden. The icons keep
                    // the state from before the click.
                    @Override
                    public void onError(Throwable e) {
                        CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                        // Unlike the offline path below, an error after sending uses the
                        // network_error_message text.
                        Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                    }
                }));
                // Returning here keeps the offline branch from running while the request is
                // pending.
                return;
            }
            // Offline: the edit is undone at once and no request is made. The spinner was never
            // shown on this path, so hiding it only keeps it off.
            CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
            ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
            Toast.makeText(this.context, this.context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
        });
        // Green positive click: clears both on and off for every entry with this id. If no entry
        // exists, nothing is added, and the list is still posted.
        scratchViewHolder.getPositiveGreenButton().setOnClickListener(view -> {
            final List<Object[]> saved = CarePlanFeedbackAdapter.snapshotFeedback(carePlanFeedbackAllData, id);
            int size2 = this.carePlanFeedbackAllData.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (Objects.equals(id, this.carePlanFeedbackAllData.get(i3).getCareActivityId())) {
                    this.carePlanFeedbackAllData.get(i3).setOn(false);
                    this.carePlanFeedbackAllData.get(i3).setOff(false);
                }
            }
            CarePlanFeedbackRequest carePlanFeedbackRequest = new CarePlanFeedbackRequest(this.carePlanFeedbackAllData, this.encodedLocale);
            if (NetworkUtils.isNetworkAvailable()) {
                ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.VISIBLE);
                this.apiService = RetrofitClient.createService(TibotApi.class);
                CompositeDisposable compositeDisposable = this.disposables;
                TibotApi apiService = this.apiService;
                compositeDisposable.add(apiService.postCarePlanFeedback(carePlanFeedbackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                    // Success puts both icon pairs back to their plain images, matching the
                    // cleared flags.
                    @Override
                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                        ((ScratchViewHolder) holder).getPositiveGreenButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getPositiveButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getNegativeRedButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getNegativeButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                    }

                    // The error path undoes the clearing and leaves the icons showing green, as
                    // before the click.
                    @Override
                    public void onError(Throwable e) {
                        CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                        Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                    }
                }));
                return;
            }
            CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
            ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
            Toast.makeText(this.context, this.context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
        });
        // Negative click: the mirror of the positive click, setting on false and off true, and
        // appending a "scratch" entry when no entry has this id.
        scratchViewHolder.getNegativeButton().setOnClickListener(view -> {
            final List<Object[]> saved = CarePlanFeedbackAdapter.snapshotFeedback(carePlanFeedbackAllData, id);
            this.negativeChanged = false;
            int size2 = this.carePlanFeedbackAllData.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (Objects.equals(id, this.carePlanFeedbackAllData.get(i3).getCareActivityId())) {
                    this.carePlanFeedbackAllData.get(i3).setOn(false);
                    this.carePlanFeedbackAllData.get(i3).setOff(true);
                    this.negativeChanged = true;
                }
            }
            // No existing entry for the id was found, so a new entry with off true is added.
            if (Objects.equals(this.negativeChanged, false)) {
                CarePlanFeedbackItem carePlanFeedbackItem = new CarePlanFeedbackItem();
                carePlanFeedbackItem.setCareActivityId(this.scratchSituations.get(i).getId());
                carePlanFeedbackItem.setCareActivityLabel(this.scratchSituations.get(i).getSituation());
                carePlanFeedbackItem.setCareCategoryId("scratch");
                carePlanFeedbackItem.setOn(false);
                carePlanFeedbackItem.setOff(true);
                this.carePlanFeedbackAllData.add(carePlanFeedbackItem);
            }
            CarePlanFeedbackRequest carePlanFeedbackRequest = new CarePlanFeedbackRequest(this.carePlanFeedbackAllData, this.encodedLocale);
            if (NetworkUtils.isNetworkAvailable()) {
                ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.VISIBLE);
                this.apiService = RetrofitClient.createService(TibotApi.class);
                CompositeDisposable compositeDisposable = this.disposables;
                TibotApi apiService = this.apiService;
                compositeDisposable.add(apiService.postCarePlanFeedback(carePlanFeedbackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                    // Success shows the red negative image and resets the positive pair to plain.
                    @Override
                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                        ((ScratchViewHolder) holder).getNegativeRedButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getNegativeButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getPositiveButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getPositiveGreenButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The snapshot from before the click is restored, so the list matches the
                        // icons, which were never changed.
                        CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                        Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                    }
                }));
                return;
            }
            CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
            ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
            Toast.makeText(this.context, this.context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
        });
        // Red negative click: clears both flags for this id, like the green positive click, and
        // adds no entry when none exists.
        scratchViewHolder.getNegativeRedButton().setOnClickListener(view -> {
            final List<Object[]> saved = CarePlanFeedbackAdapter.snapshotFeedback(carePlanFeedbackAllData, id);
            int size2 = this.carePlanFeedbackAllData.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (Objects.equals(id, this.carePlanFeedbackAllData.get(i3).getCareActivityId())) {
                    this.carePlanFeedbackAllData.get(i3).setOff(false);
                    this.carePlanFeedbackAllData.get(i3).setOn(false);
                }
            }
            CarePlanFeedbackRequest carePlanFeedbackRequest = new CarePlanFeedbackRequest(this.carePlanFeedbackAllData, this.encodedLocale);
            if (NetworkUtils.isNetworkAvailable()) {
                ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.VISIBLE);
                this.apiService = RetrofitClient.createService(TibotApi.class);
                CompositeDisposable compositeDisposable = this.disposables;
                TibotApi apiService = this.apiService;
                compositeDisposable.add(apiService.postCarePlanFeedback(carePlanFeedbackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ForgetPasswordResponse>() {
                    // Success returns both pairs to their plain images.
                    @Override
                    public void onSuccess(ForgetPasswordResponse forgetPasswordResponse) {
                        ((ScratchViewHolder) holder).getNegativeRedButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getNegativeButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getPositiveGreenButton().setVisibility(View.GONE);
                        ((ScratchViewHolder) holder).getPositiveButton().setVisibility(View.VISIBLE);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the clearing is undone and the red image stays visible.
                        CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
                        ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
                        Toast.makeText(context, context.getString(R.string.network_error_message), Toast.LENGTH_LONG).show();
                    }
                }));
                return;
            }
            CarePlanFeedbackAdapter.restoreFeedback(carePlanFeedbackAllData, id, saved);
            ((ScratchViewHolder) holder).getProgressBar().setVisibility(View.GONE);
            Toast.makeText(this.context, this.context.getString(R.string.internet_error_message), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes only from scratchSituations; the feedback lists do not add or remove
        // rows.
        return this.scratchSituations.size();
    }

    /**
     * Looks up each row view once, when the holder is created. The handlers then reach the views
     * through the getters.
     */
    private final class ScratchViewHolder extends RecyclerView.ViewHolder {
        private final ImageView negativeFeedback;
        private final ImageView negativeFeedbackRed;
        private final ImageView positiveFeedback;
        private final ImageView positiveFeedbackGreen;
        private TextView actionText;
        private LinearLayout layout;
        private ProgressBar progressBar;
        private TextView situationText;

        /**
         * Each lookup is cast to its expected type. findViewById returns null when the id is
         * absent from the inflated layout, and a view of another type would throw
         * ClassCastException here.
         */
        public ScratchViewHolder(View itemView) {
            super(itemView);
            View situationView = itemView.findViewById(R.id.scratchSituation);
            this.situationText = (TextView) situationView;
            View actionView = itemView.findViewById(R.id.scratchAction);
            this.actionText = (TextView) actionView;
            View progressView = itemView.findViewById(R.id.scratch_track_progress);
            this.progressBar = (ProgressBar) progressView;
            View layoutView = itemView.findViewById(R.id.scratchLayout);
            this.layout = (LinearLayout) layoutView;
            View positiveView = itemView.findViewById(R.id.positive_feedback);
            this.positiveFeedback = (ImageView) positiveView;
            View negativeView = itemView.findViewById(R.id.negative_feedback);
            this.negativeFeedback = (ImageView) negativeView;
            View positiveGreenView = itemView.findViewById(R.id.positive_feedback_green);
            this.positiveFeedbackGreen = (ImageView) positiveGreenView;
            View negativeRedView = itemView.findViewById(R.id.negative_feedback_red);
            this.negativeFeedbackRed = (ImageView) negativeRedView;
        }

        public final TextView getActionText() {
            return this.actionText;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final TextView getSituationText() {
            return this.situationText;
        }

        /**
         * getNegativeButton and getPositiveButton return the plain images. The Red and Green
         * getters return the highlighted ones, which are shown in place of the plain images when
         * feedback is set.
         */
        public final ImageView getNegativeButton() {
            return this.negativeFeedback;
        }

        public final ImageView getNegativeRedButton() {
            return this.negativeFeedbackRed;
        }

        public final ImageView getPositiveButton() {
            return this.positiveFeedback;
        }

        public final ImageView getPositiveGreenButton() {
            return this.positiveFeedbackGreen;
        }
    }
}
