/*
 * Pairs plain collection pipelines with hand-written versions, named with a Result suffix, that
 * compute the same value by other means, mostly in one pass with no intermediate collections. The
 * Result methods keep running values in local vars, or hold pending elements in queues or blocks,
 * while walking the input. Each method stands alone and no state is shared.
 */
package scala.collection.optimizer

import scala.collection.mutable.Queue
import scala.collection.mutable.ListBuffer
import scala.collection.immutable.SortedSet

object examples {
  def simple1(xs: List[Int]) = (xs.min, xs.max, xs.sum / xs.size)
  /**
   * One pass keeps min, max and sum together, so List(4, 1, 7) gives (1, 7, 4).
   */
  def simple1Result(xs: List[Int]) = {
    var min = Int.MaxValue
    var max = Int.MinValue
    var dSum = 0
    xs.foreach { x =>
      min = scala.math.min(min, x)
      max = scala.math.max(max, x)
      dSum += x
    }
    (min, max, dSum / xs.size)
  }
  def plusPlus(xs: List[Int], ys: List[Int]) = (xs ++ ys).min
  /**
   * Takes the min of each non-empty side instead of building the concatenation. If both sides are
   * empty, ys.min throws.
   */
  def plusPlusResult(xs: List[Int], ys: List[Int]) = if (xs.isEmpty) ys.min else if (ys.isEmpty) xs.min else scala.math.min(xs.min, ys.min)
  def plusPlusContainsFilter(xs: List[Int], ys: List[Int]) = {
    val d = xs.max
    (ys.filter(_ > 0) ++ xs).contains(d)
  }
  def plusPlusContainsFilterResult(xs: List[Int], ys: List[Int]) = {
    val d = xs.max
    // The filter condition is folded into the search, so the filtered list is never built.
    ys.find(x => x > 0 && x == d).isDefined || xs.contains(d)
  }
  def zip1(xs: Array[Int], ys: Array[Int]) = {
    val d = xs.max
    (xs.zip(ys).min, d)
  }
  def zip1Result(xs: Array[Int], ys: Array[Int]) = {
    // Compares by first component, then second, as the default tuple ordering used by zip1's min
    // does.
    def minPair(x: (Int, Int), y: (Int, Int)) = {
      if (x._1 < y._1) x
      else if (x._1 > y._1) y
      else if (x._2 < y._2) x
      else if (x._2 > y._2) y
      else x
    }
    var zMin = (Int.MaxValue, Int.MaxValue)
    var dMax = Int.MinValue
    val xI = xs.iterator
val yI = ys.iterator
// Runs to the longer array so dMax sees every x; pairs are formed only while both have elements.
while (xI.hasNext || yI.hasNext) {
  val xisSet = xI.hasNext
  val yisSet = yI.hasNext
  val x = if (xisSet) xI.next else 0
  val y = if (yisSet) yI.next else 0

  if (xisSet && yisSet) zMin = minPair(zMin, (x, y))
  if (xisSet) dMax = scala.math.max(dMax, x)
}
    // An empty side throws here after the loop, as min on an empty zip would.
    if (xs.isEmpty || ys.isEmpty) throw new UnsupportedOperationException("empty.min")
    (zMin, dMax)
  }
  def zipBad(xs: Array[Int], pred1: Int => Boolean, pred2: Int => Boolean) = (xs.filter(pred1) zip xs.filter(pred2))
  def zipBadNonFuzedLazy(xs: Array[Int], pred1: Int => Boolean, pred2: Int => Boolean) = (xs.iterator.filter(pred1) zip xs.iterator.filter(pred2)).toList
  // Pairs the k-th pred1 match with the k-th pred2 match in one pass. At most one queue is
  // non-empty at a time, and it holds matches still waiting for a partner. With xs = 1, 2, 3,
  // pred1 odd and pred2 even, the result is (1, 2), and 3 stays queued and is dropped.
  def zipBadResult(xs: Array[Int], pred1: Int => Boolean, pred2: Int => Boolean) = {
    val result = ListBuffer[(Int, Int)]()
    val q1 = Queue[Int]()
val q2 = Queue[Int]()

xs.foreach { e =>
val a = pred1(e)
val b = pred2(e)
  if (a && b) {
    // Enqueueing before dequeueing keeps FIFO order when older matches are still waiting.
    val e1 = if(q1.nonEmpty){q1 += e; q1.dequeue()} else e
    val e2 = if(q2.nonEmpty){q2 += e; q2.dequeue()} else e
    result += ((e1, e2))
  } else {
    if (b) {
      if (q1.nonEmpty) result += ((q1.dequeue, e))
      else q2 += e
    } else {
      if (a) {
        if (q2.nonEmpty) result += ((e, q2.dequeue))
        else q1 += e
      }
    }
  }
}
    result.toList
  }
  def zipBadResultSimple(xs: Array[Int], pred1: Int => Boolean, pred2: Int => Boolean) = {
    val result = ListBuffer[(Int, Int)]()
    val q1 = Queue[Int]()

    xs.foreach(e => {
      val p1 = pred1(e)
      if(p1) q1 += e
    })
    xs.foreach(e => {
      val p2 = pred2(e)
      if(p2) {
        if(q1.nonEmpty) result += ((q1.dequeue, e))
      }
    })
    result.toList
  }

  // Stores pred1 matches in 16-slot arrays, and idx counts them. For example, 20 matches give two
  // blocks, and the second block has 4 valid entries.
  def zipBadResultSimpleSpec(xs: Array[Int], pred1: Int => Boolean, pred2: Int => Boolean) = {
    val result = ListBuffer[(Int, Int)]()
    val q1 = ListBuffer[Array[Int]]()
    val blockSize = 16

    // matches of pred1 are stored in fixed-size blocks
    var buf: Array[Int] = null
    var idx = 0
    xs.foreach(e => {
      val p1 = pred1(e)
      if(p1) {
        if((idx % blockSize) == 0) {
          if(buf ne null) q1 += buf
          buf = new Array[Int](blockSize)
        }
        buf(idx % blockSize) = e;
        idx += 1
      }
    })
    // Flushes the last block, which may be only partly filled.
    if(buf ne null) q1 += buf

    var data = q1.result()
    var idx2 = 0
    xs.foreach(e => {
      val p2 = pred2(e)
      if(p2) {
        if(idx2 < idx) {
          // At each multiple of the block size, moves on to the next stored block. The idx2 < idx
          // check stops reads past the last match.
          if((idx2 % blockSize) == 0) {
            buf = data.head
            data = data.tail
          }
          result += ((buf(idx2 % blockSize), e))
          idx2 += 1
        }
      }
    })
    result.toList
  }
  // Set semantics drop duplicates at each step: {1, 2} maps to {2, 3}, flatMaps to {1, 2, 3, 4},
  // filters to {2, 4} and sums to 6. Empty input makes reduce throw.
  def whatToDo(xs: SortedSet[Int]) = xs.map(_ + 1).flatMap(x => (1 to (x + 1))).filter(_ % 2 == 0).reduce(_ + _)
  // The ascription makes map resolve against Iterable, so the static result type is Iterable[Int].
  def whatToDo2(xs: SortedSet[Int]) = (xs: Iterable[Int]).map(_ + 1)
}
