/*
 * Checks parsed field values against simple bounds, choosing the rule from the kind code fixed at
 * construction. Scalar checks in check() accept a non-negative Long (a strictly positive one for
 * kind 0) or a Double in the closed range 0 to 1. List checks in isValid() accept any list with at
 * least one element. One instance can serve both the ValueValidator and ListValidator roles, so
 * the caller picks the method that matches the value's shape.
 */
package app.model;

import java.util.List;

import app.expressions.Expression;
import app.parsing.ListValidator;
import app.parsing.ValueValidator;
import app.util.KotlinIntrinsics;

public final class RangeValidator implements ValueValidator, ListValidator {
    /**
     * Selects the rule in both methods and is never reassigned. Codes that no case names fall
     * through to each method's default branch.
     */
    public final int kind;

    /**
     * No range check is done on kind. Any int is accepted, and codes without a case go to the
     * default branches.
     */
    public RangeValidator(int kind) {
        this.kind = kind;
    }
    /**
     * Casts value to Long or Double depending on kind. A value of the other boxed type throws
     * ClassCastException, and a null throws NullPointerException while unboxing, rather than
     * returning false.
     */
    @Override
    public final boolean check(Object value) {
        long longVal;
        Expression defaultExpression;
        DefaultValue defaultValue;
        DefaultSet defaultSet;
        double dbVal;
        // The static reads in each branch are unused; they only touch the model classes.
        switch (kind) {
            // Kind 0 is the only scalar rule that rejects zero: 0L fails and 1L passes.
            case 0:
                return (Long) value > 0;
            case 1:
                longVal = ((Long) value).longValue();
                defaultValue = BasicModel.DEFAULT;
                return longVal >= 0;
            case 2:
                longVal = ((Long) value).longValue();
                defaultValue = CompositeModel.DEFAULT;
                return longVal >= 0;
            case 3:
                longVal = ((Long) value).longValue();
                defaultValue = CompositeModel.DEFAULT;
                return longVal >= 0;
            case 4:
                // Kinds 4, 15 and 18 read a Double and accept both ends of the range. For example,
                // 0.0 and 1.0 pass, while 1.5 and -0.1 fail; NaN fails both comparisons and is
                // rejected.
                dbVal = ((Double) value).doubleValue();
                defaultExpression = ScaledModel.DEFAULT_EXPRESSION;
                return dbVal >= 0 && dbVal <= 1;
            case 5:
                longVal = ((Long) value).longValue();
                defaultExpression = ScaledModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 7:
                longVal = ((Long) value).longValue();
                defaultExpression = ScaledModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 8:
                longVal = ((Long) value).longValue();
                defaultExpression = ScaledModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 10:
                longVal = ((Long) value).longValue();
                defaultSet = GroupedModel.DEFAULTS;
                return longVal >= 0;
            case 11:
                longVal = ((Long) value).longValue();
                defaultSet = GroupedModel.DEFAULTS;
                return longVal >= 0;
            case 12:
                longVal = ((Long) value).longValue();
                defaultSet = GroupedModel.DEFAULTS;
                return longVal >= 0;
            case 13:
                longVal = ((Long) value).longValue();
                defaultSet = GroupedModel.DEFAULTS;
                return longVal >= 0;
            case 14:
                longVal = ((Long) value).longValue();
                defaultSet = GroupedModel.DEFAULTS;
                return longVal >= 0;
            case 15:
                dbVal = ((Double) value).doubleValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return dbVal >= 0 && dbVal <= 1;
            case 18:
                dbVal = ((Double) value).doubleValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return dbVal >= 0 && dbVal <= 1;
            case 19:
                longVal = ((Long) value).longValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 20:
                longVal = ((Long) value).longValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 23:
                longVal = ((Long) value).longValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 24:
                longVal = ((Long) value).longValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 25:
                longVal = ((Long) value).longValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 26:
                longVal = ((Long) value).longValue();
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                return longVal >= 0;
            case 27:
                longVal = ((Long) value).longValue();
                defaultSet = NestedModel.DEFAULTS;
                return longVal >= 0;
            case 28:
                longVal = ((Long) value).longValue();
                defaultSet = NestedModel.DEFAULTS;
                return longVal >= 0;
            // Every kind without its own case is checked here as a Long that must be at least 0.
            // This includes 6, 9, 16, 17 and 21, which isValid() handles.
            default:
                longVal = ((Long) value).longValue();
                defaultSet = NestedModel.DEFAULTS;
                return longVal >= 0;
        }
    }

    /**
     * Rejects only empty lists, so a one-element list passes. The elements themselves are not
     * inspected.
     */
    @Override
    public final boolean isValid(List list) {
        switch (kind) {
            case 6:
                Expression defaultExpression;
                defaultExpression = ScaledModel.DEFAULT_EXPRESSION;
                KotlinIntrinsics.checkParameter(list, "it");
                return list.size() >= 1;
            case 9:
                defaultExpression = ScaledModel.DEFAULT_EXPRESSION;
                KotlinIntrinsics.checkParameter(list, "it");
                return list.size() >= 1;
            case 16:
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                KotlinIntrinsics.checkParameter(list, "it");
                return list.size() >= 1;
            case 17:
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                KotlinIntrinsics.checkParameter(list, "it");
                return list.size() >= 1;
            case 21:
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                KotlinIntrinsics.checkParameter(list, "it");
                return list.size() >= 1;
            // Kinds other than 6, 9, 16, 17 and 21 get the same non-empty rule, including the
            // kinds that check() handles.
            default:
                defaultExpression = ListModel.DEFAULT_EXPRESSION;
                KotlinIntrinsics.checkParameter(list, "it");
                return list.size() >= 1;
        }
    }
}
