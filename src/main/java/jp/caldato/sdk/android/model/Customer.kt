/*
 * Holds a customer's profile as it arrives from the network layer, along with enums that give
 * display labels for profile choices. A Customer is built either through the primary constructor
 * or from a CustomerResponse through the secondary constructor, which copies every field across
 * unchanged. The name fields, postal code, prefecture and address are var, so they can be edited
 * in place after loading. Identifiers, phone number, birth date and the other fields stay fixed.
 * Each nested enum maps its constants to Japanese display text through getText.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep
import jp.caldato.sdk.android.data.network.CustomerResponse
import java.io.Serializable

/**
 * Keep tells code shrinkers to retain this class and its members. Serializable lets the whole
 * object go through Java serialization, which works because every property is a String, a Boolean
 * or an enum. As a data class, equals, hashCode and copy cover all seventeen constructor
 * properties, including the mutable ones.
 */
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
) : Serializable {

    /**
     * Has 47 constants, one per prefecture. The prefecture property below is a plain String, not
     * this type, so this class does no conversion between the two.
     */
    enum class CustomerPrefectureType {
        HOKKAIDO {
            override fun getText() = "北海道"
        },
        AOMORI {
            override fun getText() = "青森県"
        },
        IWATE {
            override fun getText() = "岩手県"
        },
        MIYAGI {
            override fun getText() = "宮城県"
        },
        AKITA {
            override fun getText() = "秋田県"
        },
        YAMAGATA {
            override fun getText() = "山形県"
        },
        FUKUSHIMA {
            override fun getText() = "福島県"
        },
        IBARAKI {
            override fun getText() = "茨城県"
        },
        TOCHIGI {
            override fun getText() = "栃木県"
        },
        GUNMA {
            override fun getText() = "群馬県"
        },
        SAITAMA {
            override fun getText() = "埼玉県"
        },
        CHIBA {
            override fun getText() = "千葉県"
        },
        TOKYO {
            override fun getText() = "東京都"
        },
        KANAGAWA {
            override fun getText() = "神奈川県"
        },
        NIIGATA {
            override fun getText() = "新潟県"
        },
        TOYAMA {
            override fun getText() = "富山県"
        },
        ISHIKAWA {
            override fun getText() = "石川県"
        },
        FUKUI {
            override fun getText() = "福井県"
        },
        YAMANASHI {
            override fun getText() = "山梨県"
        },
        NAGANO {
            override fun getText() = "長野県"
        },
        GIFU {
            override fun getText() = "岐阜県"
        },
        SHIZUOKA {
            override fun getText() = "静岡県"
        },
        AICHI {
            override fun getText() = "愛知県"
        },
        MIE {
            override fun getText() = "三重県"
        },
        SHIGA {
            override fun getText() = "滋賀県"
        },
        KYOTO {
            override fun getText() = "京都府"
        },
        OSAKA {
            override fun getText() = "大阪府"
        },
        HYOGO {
            override fun getText() = "兵庫県"
        },
        NARA {
            override fun getText() = "奈良県"
        },
        WAKAYAMA {
            override fun getText() = "和歌山県"
        },
        TOTTORI {
            override fun getText() = "鳥取県"
        },
        SHIMANE {
            override fun getText() = "島根県"
        },
        OKAYAMA {
            override fun getText() = "岡山県"
        },
        HIROSHIMA {
            override fun getText() = "広島県"
        },
        YAMAGUCHI {
            override fun getText() = "山口県"
        },
        TOKUSHIMA {
            override fun getText() = "徳島県"
        },
        KAGAWA {
            override fun getText() = "香川県"
        },
        EHIME {
            override fun getText() = "愛媛県"
        },
        KOCHI {
            override fun getText() = "高知県"
        },
        FUKUOKA {
            override fun getText() = "福岡県"
        },
        SAGA {
            override fun getText() = "佐賀県"
        },
        NAGASAKI {
            override fun getText() = "長崎県"
        },
        KUMAMOTO {
            override fun getText() = "熊本県"
        },
        OITA {
            override fun getText() = "大分県"
        },
        MIYAZAKI {
            override fun getText() = "宮崎県"
        },
        KAGOSHIMA {
            override fun getText() = "鹿児島県"
        },
        OKINAWA {
            override fun getText() = "沖縄県"
        };

        /**
         * Abstract, so every constant must override it. A new constant without its own label fails
         * to compile.
         */
        abstract fun getText(): String
    }

    /**
     * The only nested enum that a property uses directly. Because genderCode is nullable, a
     * missing gender is null and stays distinct from NO_ANSWER.
     */
    enum class CustomerGenderCode {
        MALE {
            override fun getText() = "男性"
        },
        FEMALE {
            override fun getText() = "女性"
        },
        NO_ANSWER {
            override fun getText() = "回答しない"
        };

        abstract fun getText(): String
    }

    /**
     * Gives only two choices, Japan and anything other than Japan, each with its display label.
     */
    enum class CustomerNationalityCode {
        JAPAN {
            override fun getText() = "日本"
        },
        OTHER_THAN_JAPAN {
            override fun getText() = "日本以外"
        };

        abstract fun getText(): String
    }

    /**
     * Each constant's label covers a group of related occupations rather than a single job title.
     */
    enum class CustomerJobCode {
        EMPLOYEE_OFFICER {
            override fun getText() = "会社役員・団体役員"
        },
        EMPLOYEE {
            override fun getText() = "会社員・団体職員"
        },
        PUBLIC_SERVANT {
            override fun getText() = "公務員"
        },
        TEMPORARY_EMPLOYEE {
            override fun getText() = "契約社員・派遣社員"
        },
        PART_TIME_JOB {
            override fun getText() = "パート・アルバイト"
        },
        STAY_AT_HOME {
            override fun getText() = "主婦/主夫"
        },
        STUDENT {
            override fun getText() = "学生"
        },
        UNEMPLOYED {
            override fun getText() = "退職された方/無職の方"
        },
        SELF_EMPLOYED {
            override fun getText() = "個人事業主・自営業"
        },
        PROFESSION {
            override fun getText() = "医師・専門職"
        };

        abstract fun getText(): String
    }

    /**
     * Passes the response's values by position in the primary constructor's order. Swapping two
     * adjacent String arguments, such as the last and first name pairs, would still compile and
     * silently misplace data. Since katakana names and phoneNumber are non-null here, the matching
     * response values must also be non-null for this to compile.
     */
    constructor(
        input: CustomerResponse
    ) : this(
        input.serviceId,
        input.coinId,
        input.recruitId,
        input.recruitIdLinkDatetime,
        input.nickname,
        input.kanjiLastName,
        input.kanjiFirstName,
        input.katakanaLastName,
        input.katakanaFirstName,
        input.genderCode,
        input.dateOfBirth,
        input.phoneNumber,
        input.postalCode,
        input.prefecture,
        input.address,
        input.iconUrl,
        input.identityVerificationEnteredFlag
    )
}
