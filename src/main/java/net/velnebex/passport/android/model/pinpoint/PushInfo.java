package net.velnebex.passport.android.model.pinpoint;

/**
 * Pushで受け取る情報を保持する
 */
public class PushInfo {

	/** キャンペーンID. */
	private String campaignId;
	/** 送信者ID. */
	private String targetId;
	/** 送信日時. */
	private String date;
	/** 追加情報. */
	private String mpParameter;

	/** @return the campaignId */
	public final String getCampaignId() {
		// No parsing here: every field is null until its setter runs.
		return campaignId;
	}

	/** @return the date */
	public final String getDate() {
		return date;
	}

	/** @return the mpParameter */
	public final String getMpParameter() {
		return mpParameter;
	}

	/** @return the targetId */
	public final String getTargetId() {
		return targetId;
	}

	/** @param campaignId the campaignId to set */
	public final void setCampaignId(final String campaignId) {
		this.campaignId = campaignId;
	}

	/** @param date the date to set */
	public final void setDate(final String date) {
		this.date = date;
	}

	/** @param mpParameter the mpParameter to set */
	public final void setMpParameter(final String mpParameter) {
		this.mpParameter = mpParameter;
	}

	/** @param targetId the targetId to set */
	public final void setTargetId(final String targetId) {
		this.targetId = targetId;
	}

	@Override
	public final String toString() {
		// Unset fields print as "null". Keys and values are not quoted, so the result only
		// resembles JSON and cannot be parsed as such, e.g. {campaignId:c1, targetId:null,
		// date:null, mpParameter:null}.
		StringBuilder sb = new StringBuilder();
		sb.append("{campaignId:").append(campaignId).append(", targetId:").append(targetId).append(", date:")
				.append(date).append(", mpParameter:").append(mpParameter).append("}");
		return sb.toString();
	}

}
