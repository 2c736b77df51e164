package app.caldato;

/**
 * Ids within each array are in ascending order. An index into an array keeps its meaning only
 * while that order stays fixed.
 */
public abstract class StyleableAttrIds {
  public static final int[] attrGroupA = {2130968816};
  public static final int[] attrGroupB = {2130968818, 2130968819, 2130968820};
  public static final int[] attrGroupC = {2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813};
  public static final int[] attrGroupD = {2130968817};
  public static final int[] attrGroupE = {2130968814, 2130968815, 2130968821};
  public static final int[] attrGroupF = {2130968788};
  public static final int[] attrGroupG = {2130968789, 2130968790};

  // The widgets' styleables, each one of the groups above by its attribute count and order: a
  // repeated-tap guard flag (BaseButton and RipplePrimaryColorButton share it), the swipe switch,
  // the aspect ratio, and the corner colour and radius.
  public static final int[] baseButton = attrGroupA;
  public static final int[] ripplePrimaryColorButton = attrGroupA;
  public static final int[] customViewPager = attrGroupD;
  public static final int[] fixedAspectLinearLayout = attrGroupF;
  public static final int[] cornerClipFrameLayout = attrGroupG;
}
