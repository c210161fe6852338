/*
 * Shows a chat conversation in a RecyclerView with four kinds of row: doctor text, patient text,
 * patient image and doctor image. getItemViewType maps each message's PatientSourceType to a
 * view-type constant, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then casts the holder back using the same type test, so all three must agree.
 * Text rows get the message string. Image rows treat the message as an image id and load it
 * through Glide from a single chatImage URL, with the session token and the id sent as headers.
 * Tapping an image opens a dialog that loads the same request at full size.
 */
package mivatra.ai.tibot.mvp.view.chat;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import mivatra.ai.tibot.EczemaApplication;
import mivatra.ai.tibot.R;
import mivatra.ai.tibot.mvp.locale.AppPreferences;
import mivatra.ai.tibot.mvp.retrofit.RetrofitClient;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientChatInfo;
import mivatra.ai.tibot.mvp.retrofit.model.messaging.PatientSourceType;

import java.net.URLEncoder;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The caller's list, stored as given without a copy; getItemCount and binding read it live, so
	 * the caller has to notify the adapter after changing it.
	 */
	private final List<PatientChatInfo> messages;
	private final ChatCallback callback;
	/**
	 * URL-encoded session token, refreshed from AppPreferences on each image bind. The tap dialogs
	 * read this field when they open, so they send the value from the most recent bind of any
	 * image row. If getToken or the encoding throws, the empty catch keeps the earlier value,
	 * which starts as null.
	 */
	private String token;
	private AppPreferences sessionManager;

	private Context context;

	private class PatientTextHolder extends RecyclerView.ViewHolder {
		public TextView messageText;
		public ImageView userAvatar;

		public PatientTextHolder(View view) {
			super(view);
			messageText = (TextView) view.findViewById(R.id.text_message);
			userAvatar = (ImageView) view.findViewById(R.id.user_image);
		}
	}

	private class PatientImageHolder extends RecyclerView.ViewHolder {
		public ImageView patientImage;

		public PatientImageHolder(View view) {
			super(view);
			patientImage = (ImageView) view.findViewById(R.id.image_patient);
		}
	}

	private class DoctorTextHolder extends RecyclerView.ViewHolder {
		public TextView messageText;

		public DoctorTextHolder(View view) {
			super(view);
			messageText = (TextView) view.findViewById(R.id.text_message);
		}
	}

	private class DoctorImageHolder extends RecyclerView.ViewHolder {
		public ImageView doctorImage;

		public DoctorImageHolder(View view) {
			super(view);
			doctorImage = (ImageView) view.findViewById(R.id.image_doctor);
		}
	}
	/**
	 * View-type ids returned by getItemViewType and tested in onCreateViewHolder; the values must
	 * stay distinct.
	 */
	private final int viewTypeDoctorText = 0;
	private final int viewTypePatientText = 1;
	private final int viewTypePatientImage = 2;
	private final int viewTypeDoctorImage = 3;

	public ChatAdapter(List<PatientChatInfo> messages, ChatCallback callback,Context context) {
		this.messages = messages;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stays null only for a view type other than the four constants, which getItemViewType
		// never returns.
		RecyclerView.ViewHolder holder = null;
		if (viewType == viewTypeDoctorText) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_message_received, parent, false);
			holder = new DoctorTextHolder(view);
		}
		else if (viewType == viewTypePatientText) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_message_send, parent, false);
			holder = new PatientTextHolder(view);
		}
		else if (viewType == viewTypePatientImage) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_chat_patient_image_send, parent, false);
			holder = new PatientImageHolder(view);
		}

		else if (viewType == viewTypeDoctorImage) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_chat_doctor_image_send, parent, false);
			holder = new DoctorImageHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Each branch below casts holder to the class that getItemViewType picked for the same
		// type. Changing one mapping without the other makes the cast throw ClassCastException.
		final PatientChatInfo chatInfo = messages.get(position);

		// valueOf returns the enum constant, so == compares identity; a null type matches none of
		// the branches.
		if (chatInfo.getType() == PatientSourceType.valueOf("DOCTOR")) {
			((DoctorTextHolder) holder).messageText.setText(messages.get(position).getMessage());
		}

		if (chatInfo.getType() == PatientSourceType.valueOf("PATIENT")) {
			((PatientTextHolder) holder).messageText.setText(messages.get(position).getMessage());
		}

		if (chatInfo.getType() == PatientSourceType.valueOf("IMAGE_PATIENT")) {
			// The token is refreshed on every image bind, so rows bound after a session change
			// send the new value.
			try {
				sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
				token = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
			} catch (Exception e) {
			}

			// Every image uses this one URL; the picture is chosen by the imageId header, so the
			// id, not the URL, tells images apart.
			String url = RetrofitClient.atBase("https://api.example/messaging/chatImage");
			// For image rows the message text is the image id.
			final String message = messages.get(position).getMessage();
			if (message != null) {
				GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
						.addHeader("Content-Type", "application/json")
						.addHeader("token", token)
						.addHeader("imageId", message)
						.build());
				// The ObjectKey signature built from the id becomes part of Glide's cache key,
				// which keeps each id's cached image apart even though all of them share one URL.
				// DiskCacheStrategy.ALL stores both the fetched data and the decoded result on
				// disk.
				RequestOptions options = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.signature(new ObjectKey(message))
						.placeholder(R.drawable.loading);

				Glide.with(context)
						.load(glideUrl)
						.apply(options)
						.into(((PatientImageHolder) holder).patientImage);


			} else {
				// A null id cancels any pending load and clears the view, so a recycled row does
				// not keep the previous message's picture.
				Glide.with(context).clear(((PatientImageHolder) holder).patientImage);
			}

			((PatientImageHolder) holder).patientImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// A new dialog is built on each tap. It repeats the row's request with the
					// same headers and signature, so data cached by the row load can serve it.
					final Dialog dialog = new Dialog(context);
					dialog.setContentView(R.layout.full_image_layout);
					final ImageView fullImageView = (ImageView) dialog.findViewById(R.id.fullImage);
					final Button dismissDialog = (Button) dialog.findViewById(R.id.dismiss);

					// message and url are the values captured at bind time; token is read from the
					// field when the tap happens.
					if (message!=null) {
						GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
								.addHeader("Content-Type", "application/json")
								.addHeader("token", token)
								.addHeader("imageId", message)
								.build());
						RequestOptions options = new RequestOptions()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.signature(new ObjectKey(message))
								.placeholder(R.drawable.loading);

						Glide.with(context)
								.load(glideUrl)
								.apply(options)
								.into(fullImageView);
					}

					// if button is clicked, close the custom dialog
					dismissDialog.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();
				}
			});
		}

		// Same steps as the patient image branch, but loading into doctorImage, with
		// full_image_chat_layout for the dialog.
		if (chatInfo.getType() == PatientSourceType.valueOf("IMAGE_DOCTOR")) {
			try {
				sessionManager = AppPreferences.getInstance(EczemaApplication.getInstance());
				token = URLEncoder.encode(sessionManager.getToken(), "UTF-8");
			} catch (Exception e) {
			}

			String url = RetrofitClient.atBase("https://api.example/messaging/chatImage");
			final String message = messages.get(position).getMessage();
			if (message!=null) {
				GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
						.addHeader("Content-Type", "application/json")
						.addHeader("token", token)
						.addHeader("imageId", message)
						.build());
				RequestOptions options = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.signature(new ObjectKey(message))
						.placeholder(R.drawable.loading);

				Glide.with(context)
						.load(glideUrl)
						.apply(options)
						.into(((DoctorImageHolder) holder).doctorImage);
			}

			((DoctorImageHolder) holder).doctorImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					final Dialog dialog = new Dialog(context);
					dialog.setContentView(R.layout.full_image_chat_layout);
					final ImageView fullImageView = (ImageView) dialog.findViewById(R.id.fullImage);
					final Button dismissDialog = (Button) dialog.findViewById(R.id.dismiss);

					if (message!=null) {
						GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
								.addHeader("Content-Type", "application/json")
								.addHeader("token", token)
								.addHeader("imageId", message)
								.build());
						RequestOptions options = new RequestOptions()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.signature(new ObjectKey(message))
								.placeholder(R.drawable.loading);

						Glide.with(context)
								.load(glideUrl)
								.apply(options)
								.into(fullImageView);
					}

					// if button is clicked, close the custom dialog
					dismissDialog.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	@Override
	public int getItemViewType(int position) {

		// Starts as the patient image type, so a type that matches none of the four tests still
		// gets a patient image row; onBindViewHolder then fills nothing in it.
		int viewType = viewTypePatientImage;
		if (messages.get(position).getType() == PatientSourceType.valueOf("DOCTOR"))
			viewType = viewTypeDoctorText;
		else if (messages.get(position).getType() == PatientSourceType.valueOf("PATIENT"))
			viewType = viewTypePatientText;
		else if (messages.get(position).getType() == PatientSourceType.valueOf("IMAGE_DOCTOR"))
			viewType = viewTypeDoctorImage;
		else if (messages.get(position).getType() == PatientSourceType.valueOf("IMAGE_PATIENT"))
			viewType = viewTypePatientImage;

		return viewType;
	}
}
