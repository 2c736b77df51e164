/*
 * Holds one customer's profile as a serializable value and supplies Japanese display labels for
 * coded choices. The secondary constructor copies a CustomerResponse field by field into the
 * primary constructor, so the model mirrors the response one-to-one with no conversion or checks.
 * The name, postal code, prefecture and address fields are var and can be edited in place after
 * construction, while identifiers, phone number, birth date and the rest stay fixed. Each nested
 * enum pairs its constants with a label through an abstract text property that every constant
 * overrides.
 */
package jp.caldato.core.android.model

import androidx.annotation.Keep
import java.io.Serializable
import jp.caldato.core.android.data.network.CustomerResponse

@Keep
data class Customer(
	val serviceId: String,
	val coinId: String,
	val recruitId: String?,
	val recruitIdLinkDatetime: String?,
	val nickname: String?,
	var kanjiLastName: String?,
	var kanjiFirstName: String?,
	var katakanaLastName: String,
	var katakanaFirstName: String,
	val genderCode: CustomerGenderCode?,
	val dateOfBirth: String?,
	val phoneNumber: String,
	var postalCode: String?,
	var prefecture: String?,
	var address: String?,
	val iconUrl: String?,
	val identityVerificationEnteredFlag: Boolean
): Serializable {

	/**
	 * レスポンスからお客様情報を形成するコンストラクタ
	 * @param input レスポンス
	 */
	constructor(input: CustomerResponse) : this(
		serviceId = input.serviceId,
		coinId = input.coinId,
		recruitId = input.recruitId,
		recruitIdLinkDatetime = input.recruitIdLinkDatetime,
		nickname = input.nickname,
		kanjiLastName = input.kanjiLastName,
		kanjiFirstName = input.kanjiFirstName,
		katakanaLastName = input.katakanaLastName,
		katakanaFirstName = input.katakanaFirstName,
		genderCode = input.genderCode,
		dateOfBirth = input.dateOfBirth,
		phoneNumber = input.phoneNumber,
		postalCode = input.postalCode,
		prefecture = input.prefecture,
		address = input.address,
		iconUrl = input.iconUrl,
		identityVerificationEnteredFlag = input.identityVerificationEnteredFlag
	)

	/**
	 * Gender choices, with NO_ANSWER for a customer who declines. genderCode is nullable, so a
	 * missing value arrives as null rather than as NO_ANSWER. Java serialization writes enum
	 * constants by name, so renaming one stops earlier serialized customers from reading back.
	 */
	enum class CustomerGenderCode {
		MALE {
			override val text: String
				get() = "男性"
		},
		FEMALE {
			override val text: String
				get() = "女性"
		},
		NO_ANSWER {
			override val text: String
				get() = "回答しない"
		};

		// Every constant must override this getter; a new constant without it will not compile.
		abstract val text: String
	}

	/**
	 * The 47 prefectures in the listed order. values() and ordinal follow this order, so
	 * reordering changes any list or index built from them. The prefecture field is a plain String
	 * and is not converted to or from this enum here.
	 */
	enum class CustomerPrefectureType {
		HOKKAIDO {
			override val text: String
				get() = "北海道"
		},
		AOMORI {
			override val text: String
				get() = "青森県"
		},
		IWATE {
			override val text: String
				get() = "岩手県"
		},
		MIYAGI {
			override val text: String
				get() = "宮城県"
		},
		AKITA {
			override val text: String
				get() = "秋田県"
		},
		YAMAGATA {
			override val text: String
				get() = "山形県"
		},
		FUKUSHIMA {
			override val text: String
				get() = "福島県"
		},
		IBARAKI {
			override val text: String
				get() = "茨城県"
		},
		TOCHIGI {
			override val text: String
				get() = "栃木県"
		},
		GUNMA {
			override val text: String
				get() = "群馬県"
		},
		SAITAMA {
			override val text: String
				get() = "埼玉県"
		},
		CHIBA {
			override val text: String
				get() = "千葉県"
		},
		TOKYO {
			override val text: String
				get() = "東京都"
		},
		KANAGAWA {
			override val text: String
				get() = "神奈川県"
		},
		NIIGATA {
			override val text: String
				get() = "新潟県"
		},
		TOYAMA {
			override val text: String
				get() = "富山県"
		},
		ISHIKAWA {
			override val text: String
				get() = "石川県"
		},
		FUKUI {
			override val text: String
				get() = "福井県"
		},
		YAMANASHI {
			override val text: String
				get() = "山梨県"
		},
		NAGANO {
			override val text: String
				get() = "長野県"
		},
		GIFU {
			override val text: String
				get() = "岐阜県"
		},
		SHIZUOKA {
			override val text: String
				get() = "静岡県"
		},
		AICHI {
			override val text: String
				get() = "愛知県"
		},
		MIE {
			override val text: String
				get() = "三重県"
		},
		SHIGA {
			override val text: String
				get() = "滋賀県"
		},
		KYOTO {
			override val text: String
				get() = "京都府"
		},
		OSAKA {
			override val text: String
				get() = "大阪府"
		},
		HYOGO {
			override val text: String
				get() = "兵庫県"
		},
		NARA {
			override val text: String
				get() = "奈良県"
		},
		WAKAYAMA {
			override val text: String
				get() = "和歌山県"
		},
		TOTTORI {
			override val text: String
				get() = "鳥取県"
		},
		SHIMANE {
			override val text: String
				get() = "島根県"
		},
		OKAYAMA {
			override val text: String
				get() = "岡山県"
		},
		HIROSHIMA {
			override val text: String
				get() = "広島県"
		},
		YAMAGUCHI {
			override val text: String
				get() = "山口県"
		},
		TOKUSHIMA {
			override val text: String
				get() = "徳島県"
		},
		KAGAWA {
			override val text: String
				get() = "香川県"
		},
		EHIME {
			override val text: String
				get() = "愛媛県"
		},
		KOCHI {
			override val text: String
				get() = "高知県"
		},
		FUKUOKA {
			override val text: String
				get() = "福岡県"
		},
		SAGA {
			override val text: String
				get() = "佐賀県"
		},
		NAGASAKI {
			override val text: String
				get() = "長崎県"
		},
		KUMAMOTO {
			override val text: String
				get() = "熊本県"
		},
		OITA {
			override val text: String
				get() = "大分県"
		},
		MIYAZAKI {
			override val text: String
				get() = "宮崎県"
		},
		KAGOSHIMA {
			override val text: String
				get() = "鹿児島県"
		},
		OKINAWA {
			override val text: String
				get() = "沖縄県"
		};

		/**
		 * Each label already carries its 都, 道, 府 or 県 suffix; for example, TOKYO gives 東京都 and
		 * OSAKA gives 大阪府.
		 */
		abstract val text: String
	}

	/**
	 * Ten occupation categories, each with the label shown for it. Several labels group two kinds
	 * of work under one constant, such as part-time and casual work under PART_TIME_JOB.
	 */
	enum class CustomerJobCode {
		EMPLOYEE_OFFICER {
			override val text: String
				get() = "会社役員・団体役員"
		},
		EMPLOYEE {
			override val text: String
				get() = "会社員・団体職員"
		},
		PUBLIC_SERVANT {
			override val text: String
				get() = "公務員"
		},
		TEMPORARY_EMPLOYEE {
			override val text: String
				get() = "契約社員・派遣社員"
		},
		PART_TIME_JOB {
			override val text: String
				get() = "パート・アルバイト"
		},
		STAY_AT_HOME {
			override val text: String
				get() = "主婦/主夫"
		},
		STUDENT {
			override val text: String
				get() = "学生"
		},
		UNEMPLOYED {
			override val text: String
				get() = "退職された方/無職の方"
		},
		SELF_EMPLOYED {
			override val text: String
				get() = "個人事業主・自営業"
		},
		PROFESSION {
			override val text: String
				get() = "医師・専門職"
		};

		/**
		 * As in the other enums, adding a category means adding a constant with its own text
		 * override.
		 */
		abstract val text: String
	}

	/**
	 * Nationality reduced to two choices: Japan or anywhere other than Japan.
	 */
	enum class CustomerNationalityCode {
		JAPAN {
			override val text: String
				get() = "日本"
		},
		OTHER_THAN_JAPAN {
			override val text: String
				get() = "日本以外"
		};

		abstract val text: String
	}
}
