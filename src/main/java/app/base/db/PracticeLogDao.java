/*
 * Contract for the practice log store, written in the Java form of Kotlin suspend functions: each
 * method takes the caller's Continuation and returns either the result or the suspension marker.
 * One insert method is followed by aggregate and list queries, all keyed by the log's type string.
 */
package app.base.db;

import java.util.List;

import net.zalrenor.app.data.models.PracticeLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PracticeLogDao {

  Object insert(PracticeLog log, Continuation<? super Unit> completion);

  Object getDurationSum(String type, Continuation<? super Long> completion);

  Object getSessionCount(String type, Continuation<? super Integer> completion);

  Object getSessionCountByDate(String type, Continuation<? super Integer> completion);

  Object getMeanDuration(String type, Continuation<? super Long> completion);

  Object getTotalDuration(String type, Continuation<? super Long> completion);

  Object getLongestDuration(String type, Continuation<? super Long> completion);

  Object getAverageDuration(String type, Continuation<? super Long> completion);

  Object getMaxDuration(String type, Continuation<? super Long> completion);

  Object getLogsByType(String type, Continuation<? super List<PracticeLog>> completion);

  /**
   * Narrows by both type and the dayGroup string stored on each log. The caller must pass dayGroup
   * in the same form it was saved with.
   */
  Object getLogsByDateAndType(String type, String dayGroup, Continuation<? super List<PracticeLog>> completion);

  Object getLogsByTypeGrouped(String type, Continuation<? super List<PracticeLog>> completion);
}
