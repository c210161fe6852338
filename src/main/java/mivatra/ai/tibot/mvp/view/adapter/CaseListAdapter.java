/*
 * Shows past cases, one row per CasesItem, with name, label, a severity background and arrow
 * picked from the case's value, a formatted date and time, and the first case image. For each bind
 * it reads the stored token, URL-encodes it and sends it with the image id as Glide request
 * headers. Caching is off, so the image is fetched on every bind. Tapping a row opens
 * UserCaseDetailActivity for that case. Each position is its own view type, so a holder is only
 * rebound to its own position.
 */
package mivatra.ai.tibot.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.firebase.analytics.FirebaseAnalytics;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.databinding.SeverityBaseBinding;
import mivatra.ai.tibot.mvp.contract.PastCaseContract;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.locale.AppUtils;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.pastcase.CasesItem;
import mivatra.ai.tibot.mvp.view.activity.UserCaseDetailActivity;

import java.net.URLEncoder;
import java.util.List;

public class CaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, not copied. The count and every bind read this list directly, so changes
     * must be followed by notifying the adapter.
     */
    private final List<CasesItem> cases;
    private PastCaseContract.PastCasePresenter presenter;
    private Context context;

    /**
     * Overwritten on every create and bind, so it points only at the row touched last. Drawing
     * goes through the holder's own binding.
     */
    private SeverityBaseBinding binding;
    private FirebaseAnalytics analytics;
    private AppPreferences appPreferences;

    /**
     * Starts null and keeps its last encoded value whenever reading or encoding fails.
     */
    private String token;

    public CaseListAdapter(List<CasesItem> cases, PastCaseContract.PastCasePresenter presenter, Context context) {
        this.cases = cases;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_case_detail, parent, false);
        return new CaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        binding = ((CaseViewHolder) holder).binding;
        analytics = FirebaseAnalytics.getInstance(context);
        binding.nameText.setText(cases.get(position).getName());
        binding.labelText.setText(cases.get(position).getLabel());

        // Values 0 to 4 each pick a background and set the arrow for that level. Any other value
        // sets neither, so the layout keeps its inflated look. Nothing is cleared first, which
        // works only because a holder never moves to another position.
        if (cases.get(position).getValue() == 0) {
            binding.severityLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131231160));
            binding.levelZeroArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (cases.get(position).getValue() == 1) {
            binding.severityLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131231161));
            binding.levelOneArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if (cases.get(position).getValue() == 2) {
            binding.severityLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131231162));
            binding.levelTwoArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if(cases.get(position).getValue() == 3) {
            binding.severityLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131231163));
            binding.levelThreeArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_bg_24dp));
        } else if(cases.get(position).getValue() == 4) {
            binding.severityLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131231164));
            binding.levelFourArrow.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_bg_24dp));
        }

        String timestamp = cases.get(position).getDate();
        String[] split = timestamp.split("T");
        ((CaseViewHolder) holder).binding.dateText.setText(AppUtils.formatDate(timestamp) + "(" + AppUtils.formatTime(timestamp) + ")");

        ((CaseViewHolder) holder).binding.caseLayout.setOnClickListener(v -> openCaseDetail(position, v));

        try {
            appPreferences = AppPreferences.getInstance(EczemaApplication.getInstance());

            // The token is URL-encoded as UTF-8 on every bind, and the encoded form goes into the
            // token header.
            token = URLEncoder.encode(appPreferences.getToken(), "UTF-8");
        } catch (Exception e) {
            // the previous token is kept when it cannot be read or encoded
        }

        List<String> imageList = cases.get(position).getImages();
        String imageId = "";
        // A case with no images stops here, so no request is made and the image view keeps
        // whatever the layout gives it.
        if (imageList.size() == 0) {
            return;
        }

        // Only the first image is used. Its id is what remains after the fixed image prefix is
        // removed, and the request always goes to that prefix. For example, the prefix followed by
        // abc123 gives imageId abc123, while an entry without the prefix passes through whole as
        // the id.
        String imageUrl = imageList.get(0);
        String baseUrl = "https://api.example/image/";
        imageId = imageUrl.replace("https://api.example/image/", "");
        imageUrl = baseUrl;

        // Token and image id travel as headers, so every request made here has the same URL and
        // differs only by headers.
        GlideUrl glideUrl = new GlideUrl(RetrofitClient.atBase(imageUrl), new LazyHeaders.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("token", token)
                .addHeader("imageId", imageId).build());
        // Caching is off in memory and on disk, so every bind fetches the image again. The loading
        // placeholder shows until the image arrives.
        com.bumptech.glide.request.RequestOptions mRequestOptions = new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .placeholder(R.drawable.loading);

        com.bumptech.glide.Glide.with(context).load(glideUrl)
                .apply(mRequestOptions)
                .into(((CaseViewHolder) holder).binding.caseImage);
    }

    /**
     * Opens the detail screen for the position captured at bind time. It passes that case's id as
     * caseId plus two marker extras whose values repeat their keys.
     */
    private void openCaseDetail(int position, View v) {
        Intent intent = new Intent(context, UserCaseDetailActivity.class);
        intent.putExtra("hideVerify", "hideVerify");
        intent.putExtra("fromFreeBackButton", "fromFreeBackButton");
        intent.putExtra("caseId", cases.get(position).getId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    /**
     * Using the position as the type gives each row its own type and recycled pool, so a holder is
     * never handed to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids follow the index, not the case, so inserting or removing a case shifts the ids of every
     * row after it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Wraps one row's binding, and the binding's root becomes the holder's item view.
     */
    private class CaseViewHolder extends RecyclerView.ViewHolder {
        private SeverityBaseBinding binding;

        public CaseViewHolder(SeverityBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
