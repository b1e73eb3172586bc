/*
 * Maps index numbers to transition instances: create does the mapping, createAll builds one new
 * instance for each index from 0 to 6 in list order, and createRandom picks from indices 0 to 5.
 */
package com.sysazo.video.slide.effect.maker.photo.video.transition;

import java.util.ArrayList;
import java.util.List;

public class TransitionFactory {
    public static List<Transition> createAll() {
        List<Transition> transitionList = new ArrayList<>();

        // Each call makes fresh instances, so selection flags and durations set on one list never
        // carry over into another.
        transitionList.add(create(0));
        transitionList.add(create(1));
        transitionList.add(create(2));
        transitionList.add(create(3));
        transitionList.add(create(4));
        transitionList.add(create(5));
        transitionList.add(create(6));

        return transitionList;
    }

    public static Transition createRandom() {
        // The cast yields 0 to 5, so the shuffle entry at index 6 is never chosen.
        return create((int) (Math.random() * 6));
    }

    public static Transition create(int which) {
        // Any index outside 0 to 6 matches no case, and the method returns null.
        Transition transition = null;
        switch (which) {
            case 0: {
                transition = new DefaultTransition();
                break;
            }
            case 1: {
                transition = new CircleInTransition();
                break;
            }
            case 2: {
                transition = new DynamicTransition();
                break;
            }
            case 3: {
                transition = new FenceTransition();
                break;
            }
            case 4: {
                transition = new SlideTransition();
                break;
            }
            case 5: {
                transition = new XFadeTransition();
                break;
            }
            case 6: {
                transition = new ShuffleTransition();
                break;
            }
        }
        return transition;
    }
}
