/*
 * Static helpers over a list of fee-free grant conditions. One decides, from the number and kinds
 * of conditions, whether a hint is shown. The other copies each condition's type, fixed amount and
 * grant times into a FeeFreeDataList in the same order. Both read only the list passed in and
 * change nothing.
 */
package jp.caldato.core.android.model;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalFeeCriteriaKt {

    public static final boolean shouldShowHint(final List<FreeRightGrantConditions> $this$shouldShowHint) {
        // Only lists of one or two conditions can show the hint; an empty list or three or more
        // conditions give false.
        switch ($this$shouldShowHint.size()) {
            case 1:
                // A single condition shows the hint unless it is a payment condition
                switch ($this$shouldShowHint.get(0).getGrantConditionType()) {
                    case OVER_PAYMENT:
                    case RANGE_PAYMENT:
                        return false;
                    default:
                        return true;
                }
            // For two conditions the hint needs one deposit kind and one payment kind, e.g.
            // [RANGE_DEPOSIT, OVER_PAYMENT] gives true while [OVER_DEPOSIT, RANGE_DEPOSIT] or a
            // duplicated type gives false.
            case 2: {
                final List<FeeFreeRightGrantConditionType> types = new ArrayList<>($this$shouldShowHint.size());
                for (final FreeRightGrantConditions it : $this$shouldShowHint) {
                    types.add(it.getGrantConditionType());
                }
                // Two conditions show the hint when a deposit condition is paired with a payment condition
                if (types.contains(FeeFreeRightGrantConditionType.OVER_DEPOSIT) && types.contains(FeeFreeRightGrantConditionType.OVER_PAYMENT)
                        || types.contains(FeeFreeRightGrantConditionType.OVER_DEPOSIT) && types.contains(FeeFreeRightGrantConditionType.RANGE_PAYMENT)) {
                    return true;
                }
                return types.contains(FeeFreeRightGrantConditionType.RANGE_DEPOSIT) && types.contains(FeeFreeRightGrantConditionType.OVER_PAYMENT)
                        || types.contains(FeeFreeRightGrantConditionType.RANGE_DEPOSIT) && types.contains(FeeFreeRightGrantConditionType.RANGE_PAYMENT);
            }
            default:
                return false;
        }
    }

    /**
     * The capacity matches the input size; an empty list yields an empty FeeFreeDataList.
     */
    public static final FeeFreeDataList toFeeFreeDataList(final List<FreeRightGrantConditions> $this$toFeeFreeDataList) {
        final ArrayList<FeeFreeData> list = new ArrayList<>($this$toFeeFreeDataList.size());
        for (final FreeRightGrantConditions it : $this$toFeeFreeDataList) {
            list.add(new FeeFreeData(it.getGrantConditionType(),
                    it.getGrantConditionFixedAmount(), it.getGrantTimes()));
        }
        return new FeeFreeDataList(list);
    }

}
