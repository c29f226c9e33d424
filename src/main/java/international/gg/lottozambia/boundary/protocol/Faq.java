package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question of the FAQ with its HTML answer. Whether the answer is shown is kept here too, for
 * the list that expands and collapses it; it is not part of the JSON.
 */
public class Faq {

  @SerializedName("id") @Expose private Integer id;
  @SerializedName("question") @Expose private String question;
  @SerializedName("answer") @Expose private String answer;
  private transient boolean visible;

  public Integer getId() {
    return id;
  }

  public String getQuestion() {
    return question;
  }

  public String getAnswer() {
    return answer;
  }

  public boolean getVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
