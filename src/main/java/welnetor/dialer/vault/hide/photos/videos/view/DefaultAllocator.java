/*
 * Keeps a pool of equal-sized byte buffers behind the ExoPlayer Allocator interface. allocate()
 * takes a pooled entry or builds a new one, and release() pushes entries back and wakes waiting
 * threads. trim() drops pooled entries beyond what the target buffer size needs, and
 * setTargetBufferSize and reset (when trimOnReset is set) trigger it. Every method except
 * getIndividualAllocationLength is synchronized, so the counters and the pool array are only
 * changed while holding this object's monitor.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import java.util.Arrays;

/**
 * Pool of fixed-size allocations: allocatedCount counts those handed out by allocate() and not yet
 * returned, and availableAllocations holds the returned ones for reuse.
 */
public class DefaultAllocator implements com.google.android.exoplayer2.upstream.Allocator {
    /**
     * Size in bytes that trim() keeps pool room for, rounded up to whole allocations.
     */
    private int targetBufferSize;
    private int allocatedCount;
    private final boolean trimOnReset;
    private final int individualAllocationSize;
    /**
     * Number of valid entries at the front of availableAllocations; slots from this index on are
     * null.
     */
    private int availableCount;
    private android.support.v4.view.a.a_2[] availableAllocations;
    private final byte[] initialAllocationBlock;
    /**
     * Reused one-element array that lets release(single) go through release(array) without
     * creating a new array each call; both methods hold the lock, so it is never shared between
     * calls.
     */
    private final android.support.v4.view.a.a_2[] singleAllocationArray;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this(trimOnReset, individualAllocationSize, 0);
    }

    private DefaultAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(individualAllocationSize > 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(true);
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
        this.availableCount = 0;
        // Starts with room for 100 pooled entries and grows when release(array) needs more.
        this.availableAllocations = new android.support.v4.view.a.a_2[100];
        this.initialAllocationBlock = null;
        this.singleAllocationArray = new android.support.v4.view.a.a_2[1];
    }

    public synchronized void reset() {
        if (this.trimOnReset) {
            this.setTargetBufferSize(0);
        }
    }

    /**
     * Only a reduction runs trim(); raising the target leaves the pool untouched.
     */
    public synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean targetBufferSizeReduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (targetBufferSizeReduced) {
            this.trim();
        }
    }

    public synchronized void release(android.support.v4.view.a.a_2 allocation) {
        this.singleAllocationArray[0] = allocation;
        this.release(this.singleAllocationArray);
    }

    public synchronized void release(android.support.v4.view.a.a_2[] allocations) {
        // Grows when the pool would reach the array length, to twice the length or the exact need,
        // whichever is larger; with length 100, 99 pooled and 1 released, 100 >= 100, so it grows
        // to 200.
        if (this.availableCount + allocations.length >= this.availableAllocations.length) {
            this.availableAllocations = Arrays.copyOf(this.availableAllocations, Math.max(this.availableAllocations.length << 1, this.availableCount + allocations.length));
        }

        for (android.support.v4.view.a.a_2 allocation : allocations) {
            // A released allocation must have data exactly individualAllocationSize long;
            // otherwise checkArgument throws and the entries already pushed stay in the pool.
            com.google.android.exoplayer2.util.Assertions.checkArgument(allocation.data == this.initialAllocationBlock || allocation.data.length == this.individualAllocationSize);
            this.availableAllocations[this.availableCount++] = allocation;
        }

        this.allocatedCount -= allocations.length;
        // Wakes any thread waiting on this allocator's monitor, since the number handed out has
        // just dropped.
        this.notifyAll();
    }

    public synchronized android.support.v4.view.a.a_2 allocate() {
        // Counted before choosing the source, so pooled and newly built allocations both count as
        // handed out.
        ++this.allocatedCount;
        android.support.v4.view.a.a_2 result;
        if (this.availableCount > 0) {
            // Takes the last pooled entry (LIFO) and clears its slot so the pool no longer refers
            // to it.
            result = this.availableAllocations[--this.availableCount];
            this.availableAllocations[this.availableCount] = null;
        } else {
            result = new android.support.v4.view.a.a_2(new byte[this.individualAllocationSize], 0);
        }

        return result;
    }

    public synchronized void trim() {
        // Example: target 100000 bytes with size 65536 needs ceil 2 blocks; with 1 handed out, 1
        // pooled block is kept, so a pool of 3 is cut to 1.
        int targetBufferBlockCount = com.google.android.exoplayer2.util.Util.ceilDivide(this.targetBufferSize, this.individualAllocationSize);
        int targetInitialBlockCount = Math.max(0, targetBufferBlockCount - this.allocatedCount);
        if (targetInitialBlockCount >= this.availableCount) {
            return;
        }

        if (this.initialAllocationBlock != null) {
            int lowIndex = 0;
            int highIndex = this.availableCount - 1;

            // Move allocations backed by the initial block to the front so they are kept.
            while (lowIndex <= highIndex) {
                android.support.v4.view.a.a_2 lowBlock = this.availableAllocations[lowIndex];
                if (lowBlock.data == this.initialAllocationBlock) {
                    ++lowIndex;
                } else {
                    android.support.v4.view.a.a_2 highBlock = this.availableAllocations[highIndex];
                    if (highBlock.data != this.initialAllocationBlock) {
                        --highIndex;
                    } else {
                        this.availableAllocations[lowIndex] = highBlock;
                        this.availableAllocations[highIndex] = lowBlock;
                        --highIndex;
                        ++lowIndex;
                    }
                }
            }

            // Never drops entries backed by the initial block, which the loop above moved to the
            // front.
            targetInitialBlockCount = Math.max(targetInitialBlockCount, lowIndex);
            if (targetInitialBlockCount >= this.availableCount) {
                return;
            }
        }

        // Clears the dropped slots so those buffers are no longer referenced by the pool.
        Arrays.fill(this.availableAllocations, targetInitialBlockCount, this.availableCount, null);
        this.availableCount = targetInitialBlockCount;
    }

    public synchronized int getTotalBytesAllocated() {
        // Counts only allocations currently handed out, not the ones waiting in the pool.
        return this.allocatedCount * this.individualAllocationSize;
    }

    public int getIndividualAllocationLength() {
        return this.individualAllocationSize;
    }
}
