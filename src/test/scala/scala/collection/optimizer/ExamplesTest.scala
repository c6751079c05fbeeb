/*
 * JUnit tests that run each function from `examples` on small inputs and compare it, together with
 * its hand-written `Result` variants, to one expected value through `allEqual`.
 */
package scala.collection.optimizer

import org.junit.Assert.{assertEquals, assertThrows}
import org.junit.Test
import scala.collection.immutable.SortedSet
import examples._

class ExamplesTest {
  // Each result is checked against the expected value, the example's and the fused forms' alike.
  private def allEqual(expected: Any, results: Any*): Unit = results.foreach(assertEquals(expected, _))

  @Test def simple1TruncatesTheMean(): Unit = {
    val xs = List(1, 2, 4, 6)
    // Minimum 1, maximum 6, and a sum of 13 over four items gives 3.25, which integer division
    // truncates to 3.
    allEqual((1, 6, 3), simple1(xs), simple1Result(xs))
  }

  @Test def plusPlusTakesTheSmallestOfBoth(): Unit = {
    // The minimum over both lists is -2, which comes from ys, so ys is searched too.
    allEqual(-2, plusPlus(List(3, 5), List(4, -2)), plusPlusResult(List(3, 5), List(4, -2)))
    // An empty xs still yields the minimum of ys.
    allEqual(3, plusPlus(Nil, List(3, 5)), plusPlusResult(Nil, List(3, 5)))
  }

  @Test def plusPlusContainsFilterFindsTheMaxInYsOrXs(): Unit = {
    val inYs = (List(1, 4), List(-1, 4))
    val onlyInXs = (List(1, 4), List(-4, 2))
    // In the first pair the maximum 4 appears in ys, and in the second only in xs; both cases
    // expect true.
    for ((xs, ys) <- List(inYs, onlyInXs))
      allEqual(true, plusPlusContainsFilter(xs, ys), plusPlusContainsFilterResult(xs, ys))
  }

  @Test def zip1TakesTheSmallestPairAndTheMaxOfXs(): Unit = {
    val xsLonger = (Array(4, 4, 9), Array(7, 1))
    val ysLonger = (Array(3, 1), Array(5, 8, 0))
    // Pairs stop at the shorter array, giving (4,7) and (4,1). The smaller pair by its first then
    // second value is (4,1), and the maximum of xs is 9.
    allEqual(((4, 1), 9), zip1(xsLonger._1, xsLonger._2), zip1Result(xsLonger._1, xsLonger._2))
    allEqual(((1, 8), 3), zip1(ysLonger._1, ysLonger._2), zip1Result(ysLonger._1, ysLonger._2))
    // With no pair to take the minimum of, both fail rather than return a made-up pair.
    for (zip <- List(zip1 _, zip1Result _))
      assertThrows(classOf[UnsupportedOperationException], () => zip(Array(5), Array()))
  }

  @Test def zipBadFormsPairTheMatchesInOrder(): Unit = {
    def check(expected: List[(Int, Int)], xs: Array[Int], pred1: Int => Boolean, pred2: Int => Boolean) =
      allEqual(expected, zipBad(xs, pred1, pred2).toList, zipBadNonFuzedLazy(xs, pred1, pred2),
        zipBadResult(xs, pred1, pred2), zipBadResultSimple(xs, pred1, pred2), zipBadResultSimpleSpec(xs, pred1, pred2))
    // All of 1, 2 and 3 match pred1 but only 2 and 3 match pred2, so the leftover pred1 match 3 is
    // dropped.
    check(List((1, 2), (2, 3)), Array(1, 2, 3), _ => true, _ >= 2)
    check(List((2, 1), (3, 2)), Array(1, 2, 3), _ >= 2, _ => true)
    check(Nil, Array(), _ => true, _ => true)
    // 40 pred1 matches fill three blocks of 16; the 20 pred2 matches pair across the first two.
    check((1 to 20).map(i => (i, 2 * i)).toList, (1 to 40).toArray, _ => true, _ % 2 == 0)
  }

  @Test def whatToDoSumsTheEvenNumbers(): Unit = allEqual(12, whatToDo(SortedSet(1, 2, 5)))

  /**
   * The set of 1, 2 and 3, each plus one, is 2, 3 and 4; plain `Set` equality ignores order.
   */
  @Test def whatToDo2AddsOne(): Unit = allEqual(Set(2, 3, 4), whatToDo2(SortedSet(3, 1, 2)))
}
