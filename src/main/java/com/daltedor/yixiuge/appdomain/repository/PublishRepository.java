/*
 * Declares publishing a moment, with or without two extra arguments, and publishing homework with
 * photo paths. Each returns an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import java.util.List;

import rx.Observable;

public interface PublishRepository {
    Observable<String> publishMoment(String authorization, List<String> photoPaths, String content);


    /**
     * This overload takes two extra arguments; a call with three arguments resolves to the shorter
     * form above.
     */
    Observable<String> publishMoment(String authorization, List<String> photoPaths, String content, String s, int i);

    Observable<String> publishHomeWork(String authorization, List<String> objects, long classifyId, String content);
}
