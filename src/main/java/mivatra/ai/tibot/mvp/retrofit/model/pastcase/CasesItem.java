/*
 * One past case as parsed from JSON: plain values such as date, label and probability sit beside a
 * list of image strings and three nested objects (Poem, Discomfort, Location). Gson maps each
 * field from the key in its annotation. Missing keys leave objects and lists null and numbers 0,
 * so callers should null-check nested parts before reaching into them.
 */
package mivatra.ai.tibot.mvp.retrofit.model.pastcase;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CasesItem {

	@SerializedName(value = "date")
	private String date;

	/**
	 * Image entries are raw strings, separate from the single imagePath field. An empty JSON array
	 * gives an empty list, and a missing key gives null.
	 */
	@SerializedName(value = "images")
	private List<String> images;

	/**
	 * A double, so fractional values parse as sent. The int value field below rejects a fractional
	 * JSON number instead.
	 */
	@SerializedName(value = "probability")
	private double probability;

	@SerializedName(value = "imagePath")
	private String imagePath;

	/**
	 * Kept alongside date as a second, separately supplied string; nothing here derives one from
	 * the other.
	 */
	@SerializedName(value = "dateString")
	private String dateString;

	@SerializedName(value = "chatChannel")
	private String chatChannel;

	@SerializedName(value = "label")
	private String label;

	@SerializedName(value = "poem")
	private Poem poem;

	@SerializedName(value = "discomfort")
	private Discomfort discomfort;

	@SerializedName(value = "name")
	private String name;

	@SerializedName(value = "location")
	private Location location;

	@SerializedName(value = "id")
	private String id;

	@SerializedName(value = "value")
	private int value;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setImages(List<String> images){
		this.images = images;
	}

	public List<String> getImages(){
		return images;
	}

	public void setProbability(double probability){
		this.probability = probability;
	}

	public double getProbability(){
		return probability;
	}

	public void setImagePath(String imagePath){
		this.imagePath = imagePath;
	}

	public String getImagePath(){
		return imagePath;
	}

	public void setDateString(String dateString){
		this.dateString = dateString;
	}

	public String getDateString(){
		return dateString;
	}

	public void setChatChannel(String chatChannel){
		this.chatChannel = chatChannel;
	}

	public String getChatChannel(){
		return chatChannel;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}

	public void setPoem(Poem poem){
		this.poem = poem;
	}

	public Poem getPoem(){
		return poem;
	}

	public void setDiscomfort(Discomfort discomfort){
		this.discomfort = discomfort;
	}

	public Discomfort getDiscomfort(){
		return discomfort;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setLocation(Location location){
		this.location = location;
	}

	public Location getLocation(){
		return location;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setValue(int value){
		this.value = value;
	}

	public int getValue(){
		return value;
	}
}
