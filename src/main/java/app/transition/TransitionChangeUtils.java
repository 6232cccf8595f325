/*
 * Decides whether an old and a new div layout count as the same for transitions, walking both
 * trees in step. isSameGroupChange picks the state with the given id from each data set and hands
 * its root div to isSameChange. isSameChange requires matching div classes, then checks the node
 * itself with isSameNode and its children, taken from getChangeTargets, with isSameChangeList.
 * That list check calls isSameChange again for each pair, so the comparison recurses through
 * containers and grids, while every other listed div type has no children here.
 */
package app.transition;

import app.collections.EmptyItemList;
import app.collections.ListUtils;
import app.expressions.ExpressionKey;
import app.helpers.ComparisonUtils;
import app.model.ContainerDiv;
import app.model.ContainerOrientation;
import app.model.CustomDiv;
import app.model.Div;
import app.model.DivBase;
import app.model.DivContainer;
import app.model.DivCustom;
import app.model.DivData;
import app.model.DivState;
import app.model.GalleryDiv;
import app.model.GifImageDiv;
import app.model.GridDiv;
import app.model.ImageDiv;
import app.model.IndicatorDiv;
import app.model.InputDiv;
import app.model.PagerDiv;
import app.model.SelectDiv;
import app.model.SeparatorDiv;
import app.model.SliderDiv;
import app.model.StateDiv;
import app.model.TabsDiv;
import app.model.TextDiv;
import app.model.VideoDiv;
import app.runtime.DivItem;
import app.runtime.KotlinIntrinsics;
import app.tuples.Pair;

import kotlin.NoWhenBranchMatchedException;

import java.util.Iterator;
import java.util.List;

public final class TransitionChangeUtils {

    /**
     * Two nodes differ in three cases. The first is when both ids are set and unequal and at least
     * one node declares a change, in or out transition. The second is when both are custom divs of
     * different custom types. The third is when both are containers that differ in being
     * overlap-oriented or in isWrapContainer. Every other combination counts as the same node.
     */
    public static boolean isSameNode(DivBase oldNode, DivBase newNode, ExpressionKey oldResolver, ExpressionKey newResolver) {
        KotlinIntrinsics.checkNotNullParameter(oldNode, "old");
        KotlinIntrinsics.checkNotNullParameter(newNode, "new");
        KotlinIntrinsics.checkNotNullParameter(oldResolver, "oldResolver");
        KotlinIntrinsics.checkNotNullParameter(newResolver, "newResolver");
        // Example: ids "a" and "b" with no transitions on either node pass this check. The same
        // ids with a transitionIn on one node make it return false.
        if (oldNode.getId() != null && newNode.getId() != null && !KotlinIntrinsics.areEqual(oldNode.getId(), newNode.getId()) && (oldNode.getTransitionChange() != null || oldNode.getTransitionIn() != null || oldNode.getTransitionOut() != null || newNode.getTransitionChange() != null || newNode.getTransitionIn() != null || newNode.getTransitionOut() != null)) {
            return false;
        }
        if ((oldNode instanceof DivCustom) && (newNode instanceof DivCustom)) {
            if (!KotlinIntrinsics.areEqual(((DivCustom) oldNode).customType, ((DivCustom) newNode).customType)) {
                return false;
            }
        }
        if ((oldNode instanceof DivContainer) && (newNode instanceof DivContainer)) {
            // Horizontal versus vertical counts as the same, since only overlap versus non-overlap
            // is compared. Each side is evaluated with its own resolver.
            if ((((DivContainer) oldNode).orientation.evaluate(oldResolver) == ContainerOrientation.OVERLAP) != (((DivContainer) newNode).orientation.evaluate(newResolver) == ContainerOrientation.OVERLAP) || ComparisonUtils.isWrapContainer((DivContainer) oldNode, oldResolver) != ComparisonUtils.isWrapContainer((DivContainer) newNode, newResolver)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSameChangeList(List oldList, List newList) {
        // Lists of different length never match, and two empty lists match.
        if (oldList.size() != newList.size()) {
            return false;
        }
        // Items are compared pairwise by position, so a reordering counts as a change.
        Iterator iterator = ListUtils.zip((Iterable) oldList, (Iterable) newList).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return true;
            }
            Pair pair = (Pair) iterator.next();
            DivItem oldItem = (DivItem) pair.first;
            DivItem newItem = (DivItem) pair.second;
            if (!isSameChange(oldItem.div, newItem.div, oldItem.resolver, newItem.resolver)) {
                return false;
            }
        }
    }

    /**
     * Classes are compared with null allowed: two null divs match, and a null div against a
     * non-null one does not.
     */
    public static boolean isSameChange(Div oldDiv, Div newDiv, ExpressionKey oldResolver, ExpressionKey newResolver) {
        KotlinIntrinsics.checkNotNullParameter(oldResolver, "oldResolver");
        KotlinIntrinsics.checkNotNullParameter(newResolver, "newResolver");
        if (!KotlinIntrinsics.areEqual(oldDiv != null ? oldDiv.getClass() : null, newDiv != null ? newDiv.getClass() : null)) {
            return false;
        }
        // The same instance on both sides is accepted without walking its subtree.
        if (oldDiv != null && newDiv != null && oldDiv != newDiv) {
            return isSameNode(oldDiv.value(), newDiv.value(), oldResolver, newResolver) && isSameChangeList(getChangeTargets(oldDiv, oldResolver), getChangeTargets(newDiv, newResolver));
        }
        return true;
    }

    public static boolean isSameGroupChange(DivData oldData, DivData newData, long stateId, ExpressionKey oldResolver, ExpressionKey newResolver) {
        Object oldMatch;
        Object newMatch;
        KotlinIntrinsics.checkNotNullParameter(newData, "new");
        KotlinIntrinsics.checkNotNullParameter(oldResolver, "oldResolver");
        KotlinIntrinsics.checkNotNullParameter(newResolver, "newResolver");
        if (oldData == null) {
            return false;
        }
        // Finds the first state whose id equals stateId. A missing state on either side makes the
        // result false.
        Iterator iterator = ((Iterable) oldData.states).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                oldMatch = null;
                break;
            }
            oldMatch = iterator.next();
            if (((DivState) oldMatch).stateId == stateId) {
                break;
            }
        }
        newMatch = null;
        for (Object state : newData.states) {
            if (((DivState) state).stateId == stateId) {
                newMatch = state;
                break;
            }
        }
        DivState oldState = (DivState) oldMatch;
        DivState newState = (DivState) newMatch;
        if (oldState == null || newState == null) {
            return false;
        }
        return isSameChange(oldState.div, newState.div, oldResolver, newResolver);
    }

    /**
     * Containers and grids expand into their items through the given resolver. The listed leaf
     * types yield an empty list, and any other div subclass throws NoWhenBranchMatchedException.
     */
    public static List getChangeTargets(Div div, ExpressionKey resolver) {
        if (div instanceof ContainerDiv) {
            return KotlinIntrinsics.buildContainerItems(((ContainerDiv) div).value, resolver);
        }
        if (div instanceof GridDiv) {
            return KotlinIntrinsics.buildGridItems(((GridDiv) div).value, resolver);
        }
        if (div instanceof ImageDiv ? true : div instanceof GifImageDiv ? true : div instanceof TextDiv ? true : div instanceof SeparatorDiv ? true : div instanceof GalleryDiv ? true : div instanceof PagerDiv ? true : div instanceof TabsDiv ? true : div instanceof StateDiv ? true : div instanceof CustomDiv ? true : div instanceof InputDiv ? true : div instanceof SelectDiv ? true : div instanceof IndicatorDiv ? true : div instanceof SliderDiv ? true : div instanceof VideoDiv) {
            return EmptyItemList.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
