package app.base.db;

import java.util.List;

import net.zalrenor.app.data.models.PracticeLog;

import u.l;
import u.n.d_2;

/**
 * Every method takes a continuation as its last argument and returns Object. The aggregate queries
 * can yield null when no row matches the type.
 */
public interface PracticeLogDao {

  Object insert(PracticeLog log, d_2<? super l> completion);

  Object getDurationSum(String type, d_2<? super Long> completion);

  Object getSessionCount(String type, d_2<? super Integer> completion);

  Object getSessionCountByDate(String type, d_2<? super Integer> completion);

  Object getMeanDuration(String type, d_2<? super Long> completion);

  Object getTotalDuration(String type, d_2<? super Long> completion);

  Object getLongestDuration(String type, d_2<? super Long> completion);

  Object getAverageDuration(String type, d_2<? super Long> completion);

  Object getMaxDuration(String type, d_2<? super Long> completion);

  Object getLogsByType(String type, d_2<? super List<PracticeLog>> completion);

  Object getLogsByTypeAndDayGroup(String type, String dayGroup, d_2<? super List<PracticeLog>> completion);

  Object getLogsByTypeGrouped(String type, d_2<? super List<PracticeLog>> completion);
}
