/*
 * Holds ten optional text fields of a recipe entry, each mapped to a snake_case JSON key through
 * Gson's SerializedName, with plain getters and setters plus chainable setters that return the
 * same instance. Value equality, hashing and the debug text all read the same ten fields, so any
 * field added to the class must be added to each of them. Instances can also pass between Android
 * components as a Parcelable: writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ClipRecipeObject implements Parcelable {
  /**
   * Every field starts as null and stays null when its key is absent from the JSON, because Gson
   * only assigns the fields it finds.
   */
  @SerializedName("language")
  private String language = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("method_type")
  private String methodType = null;

  @SerializedName("ingredients")
  private String ingredients = null;

  @SerializedName("other_ingredients")
  private String otherIngredients = null;

  @SerializedName("seasonings")
  private String seasonings = null;

  @SerializedName("design_by")
  private String designBy = null;

  @SerializedName("present_by")
  private String presentBy = null;

  @SerializedName("food_remark")
  private String foodRemark = null;

  @SerializedName("useful_info")
  private String usefulInfo = null;

  /**
   * No-argument constructor, which Gson can use to create instances so that the null field
   * initializers apply.
   */
  public ClipRecipeObject() {
  }

  @Schema(description = "")
  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Schema(description = "")
  public String getMethodType() {
    return methodType;
  }

  public void setMethodType(String methodType) {
    this.methodType = methodType;
  }

  @Schema(description = "")
  public String getIngredients() {
    return ingredients;
  }

  public void setIngredients(String ingredients) {
    this.ingredients = ingredients;
  }

  @Schema(description = "")
  public String getOtherIngredients() {
    return otherIngredients;
  }

  public void setOtherIngredients(String otherIngredients) {
    this.otherIngredients = otherIngredients;
  }

  @Schema(description = "")
  public String getSeasonings() {
    return seasonings;
  }

  public void setSeasonings(String seasonings) {
    this.seasonings = seasonings;
  }

  @Schema(description = "")
  public String getDesignBy() {
    return designBy;
  }

  public void setDesignBy(String designBy) {
    this.designBy = designBy;
  }

  @Schema(description = "")
  public String getPresentBy() {
    return presentBy;
  }

  public void setPresentBy(String presentBy) {
    this.presentBy = presentBy;
  }

  @Schema(description = "")
  public String getFoodRemark() {
    return foodRemark;
  }

  public void setFoodRemark(String foodRemark) {
    this.foodRemark = foodRemark;
  }

  @Schema(description = "")
  public String getUsefulInfo() {
    return usefulInfo;
  }

  public void setUsefulInfo(String usefulInfo) {
    this.usefulInfo = usefulInfo;
  }


  /**
   * Two records are equal when they are the same class and all ten fields match; Objects.equals
   * treats two nulls as equal, so two freshly built instances compare equal. The getClass test,
   * rather than instanceof, keeps a subclass instance from ever equaling a plain one.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClipRecipeObject clipRecipeObject = (ClipRecipeObject) o;
    return Objects.equals(this.language, clipRecipeObject.language) &&
        Objects.equals(this.name, clipRecipeObject.name) &&
        Objects.equals(this.methodType, clipRecipeObject.methodType) &&
        Objects.equals(this.ingredients, clipRecipeObject.ingredients) &&
        Objects.equals(this.otherIngredients, clipRecipeObject.otherIngredients) &&
        Objects.equals(this.seasonings, clipRecipeObject.seasonings) &&
        Objects.equals(this.designBy, clipRecipeObject.designBy) &&
        Objects.equals(this.presentBy, clipRecipeObject.presentBy) &&
        Objects.equals(this.foodRemark, clipRecipeObject.foodRemark) &&
        Objects.equals(this.usefulInfo, clipRecipeObject.usefulInfo);
  }

  /**
   * Hashes the same ten fields that equals compares, so equal objects get equal hash codes; null
   * fields are allowed and hash as 0 inside Objects.hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(language, name, methodType, ingredients, otherIngredients, seasonings, designBy, presentBy, foodRemark, usefulInfo);
  }


  /**
   * Builds a multi-line debug string with one indented line per field, printing unset fields as
   * the word null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClipRecipeObject {\n");
    
    sb.append("    language: ").append(toIndentedString(language)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    methodType: ").append(toIndentedString(methodType)).append("\n");
    sb.append("    ingredients: ").append(toIndentedString(ingredients)).append("\n");
    sb.append("    otherIngredients: ").append(toIndentedString(otherIngredients)).append("\n");
    sb.append("    seasonings: ").append(toIndentedString(seasonings)).append("\n");
    sb.append("    designBy: ").append(toIndentedString(designBy)).append("\n");
    sb.append("    presentBy: ").append(toIndentedString(presentBy)).append("\n");
    sb.append("    foodRemark: ").append(toIndentedString(foodRemark)).append("\n");
    sb.append("    usefulInfo: ").append(toIndentedString(usefulInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // An unset field yields the text null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // For example the value "a\nb" comes out as "a\n    b", keeping a nested value's lines under
    // its field label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * writeValue tags each value with its type, so null fields survive the round trip. The order
   * here must match the reads in the Parcel constructor exactly, since a Parcel stores no field
   * names and a swapped pair would silently load values into the wrong fields.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(language);
    out.writeValue(name);
    out.writeValue(methodType);
    out.writeValue(ingredients);
    out.writeValue(otherIngredients);
    out.writeValue(seasonings);
    out.writeValue(designBy);
    out.writeValue(presentBy);
    out.writeValue(foodRemark);
    out.writeValue(usefulInfo);
  }

  /**
   * Android looks up this factory by the exact public static name CREATOR when unparcelling;
   * createFromParcel delegates to the Parcel constructor and newArray only allocates an empty
   * typed array.
   */
  public static final Parcelable.Creator<ClipRecipeObject> CREATOR = new Parcelable.Creator<ClipRecipeObject>() {
    public ClipRecipeObject createFromParcel(Parcel in) {
      return new ClipRecipeObject(in);
    }

    public ClipRecipeObject[] newArray(int size) {
      return new ClipRecipeObject[size];
    }
  };

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the ten values in the order writeToParcel wrote them; no class loader is passed because
   * each value is a String or null.
   */
  ClipRecipeObject(Parcel in) {
    language = (String) in.readValue(null);
    name = (String) in.readValue(null);
    methodType = (String) in.readValue(null);
    ingredients = (String) in.readValue(null);
    otherIngredients = (String) in.readValue(null);
    seasonings = (String) in.readValue(null);
    designBy = (String) in.readValue(null);
    presentBy = (String) in.readValue(null);
    foodRemark = (String) in.readValue(null);
    usefulInfo = (String) in.readValue(null);
  }

  /**
   * Chainable setters assign a field and return this, so calls can be joined, as in new
   * ClipRecipeObject().name("a").language("b"); each has the same effect as the matching setter.
   */
  public ClipRecipeObject language(String language){
    this.language = language;
    return this;
  }

  public ClipRecipeObject name(String name){
    this.name = name;
    return this;
  }

  public ClipRecipeObject methodType(String methodType){
    this.methodType = methodType;
    return this;
  }

  public ClipRecipeObject ingredients(String ingredients){
    this.ingredients = ingredients;
    return this;
  }

  public ClipRecipeObject otherIngredients(String otherIngredients){
    this.otherIngredients = otherIngredients;
    return this;
  }

  public ClipRecipeObject seasonings(String seasonings){
    this.seasonings = seasonings;
    return this;
  }

  public ClipRecipeObject designBy(String designBy){
    this.designBy = designBy;
    return this;
  }

  public ClipRecipeObject presentBy(String presentBy){
    this.presentBy = presentBy;
    return this;
  }

  public ClipRecipeObject foodRemark(String foodRemark){
    this.foodRemark = foodRemark;
    return this;
  }

  public ClipRecipeObject usefulInfo(String usefulInfo){
    this.usefulInfo = usefulInfo;
    return this;
  }

}
