package app.trackselection;

import android.os.SystemClock;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

/**
 * Holds the chosen tracks of one group, sorted by descending Format.bitrate, so index 0 is the highest.
 * Blacklist deadlines are kept per index in milliseconds of SystemClock.elapsedRealtime().
 */
public abstract class BaseTrackSelection implements ExoTrackSelection
{
    // Orders formats by descending Format.bitrate
    private static final class BitrateComparator implements Comparator<Format>
    {
        public int compare(Format format, Format format2)
        {
            return format2.bitrate - format.bitrate;
        }
    }


    private final long[] blacklistUntilTimes;
    private int hashCodeCache;
    protected final int length;
    protected final int[] tracks;
    protected final TrackGroup trackGroup;
    private final Format[] formats;

    public BaseTrackSelection(TrackGroup trackGroup, int... tracks)
    {
        // hasTracks is false for an empty tracks array, and that value goes to Assertions.checkState.
        boolean hasTracks = true;
        int i = 0;
        if (tracks.length <= 0)
        {
            hasTracks = false;
        }
        Assertions.checkState(hasTracks);
        this.trackGroup = Assertions.checkNotNull(trackGroup);
        this.length = tracks.length;
        this.formats = new Format[this.length];
        for (int i2 = 0; i2 < tracks.length; i2++)
        {
            this.formats[i2] = trackGroup.getFormat(tracks[i2]);
        }
        Arrays.sort(this.formats, new BitrateComparator());
        // this.tracks is filled after the sort, so its order follows formats, not the given tracks.
        this.tracks = new int[this.length];
        while (i < this.length)
        {
            this.tracks[i] = trackGroup.indexOf(this.formats[i]);
            i++;
        }
        // All deadlines start at 0, so no index starts blacklisted.
        this.blacklistUntilTimes = new long[this.length];
    }

    /**
     * Blacklists index for exclusionDurationMs milliseconds and returns true, unless that would leave
     * every index blacklisted. With length 1 and index not yet blacklisted, this returns false.
     */
    public final boolean excludeTrack(int index, long exclusionDurationMs)
    {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isBlacklisted = isTrackExcluded(index, elapsedRealtime);
        int i = 0;
        boolean canExclude = isBlacklisted;
        // The loop is skipped when index is already blacklisted. Otherwise it stops at the first other
        // index that is still usable.
        while (i < this.length && !canExclude)
        {
            canExclude = (i == index || isTrackExcluded(i, elapsedRealtime)) ? false : true;
            i++;
        }
        if (!canExclude)
        {
            return false;
        }
        // max keeps the later deadline, so a shorter second call never cuts an existing blacklist
        // short.
        this.blacklistUntilTimes[index] = Math.max(this.blacklistUntilTimes[index], elapsedRealtime + exclusionDurationMs);
        return true;
    }

    public final Format getFormat(int index)
    {
        return this.formats[index];
    }

    public void enable()
    {
    }

    public final int getIndexInTrackGroup(int index)
    {
        return this.tracks[index];
    }

    public boolean equals(Object obj)
    {
        boolean isEqual = true;
        if (this != obj)
        {
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
            BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
            // The group is compared by reference, and track order matters. Because tracks are
            // sorted, the given tracks' order only matters between formats with equal Format.bitrate.
            if (this.trackGroup != baseTrackSelection.trackGroup || !Arrays.equals(this.tracks, baseTrackSelection.tracks))
            {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public void onPlaybackSpeed(float playbackSpeed)
    {
    }

    // Every queued chunk is kept.
    public int evaluateQueueSize(long playbackPositionUs, List queue)
    {
        return queue.size();
    }

    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs)
    {
        TrackSelectionUtil.updateSelectedTrackLegacy(this, playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }

    public int hashCode()
    {
        // 0 means not yet computed. A real hash of 0 is just recomputed on each call.
        if (this.hashCodeCache == 0)
        {
            // identityHashCode matches the reference comparison of trackGroup in equals.
            this.hashCodeCache = ((System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.tracks));
        }
        return this.hashCodeCache;
    }

    /**
     * Maps a group track index to its position here, or -1 if it is absent.
     */
    public final int indexOf(int indexInTrackGroup)
    {
        for (int i = 0; i < this.length; i++)
        {
            if (this.tracks[i] == indexInTrackGroup)
            {
                return i;
            }
        }
        return -1;
    }

    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] cursors)
    {
        // Unless a subclass overrides an updateSelectedTrack, this path reaches updateSelectedTrackLegacy and
        // throws.
        TrackSelectionUtil.updateSelectedTrack(this, playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, cursors);
    }

    // The selections here are built without a type.
    public final int getType()
    {
        return TYPE_UNSET;
    }

    public final TrackGroup getTrackGroup()
    {
        return this.trackGroup;
    }

    public void disable()
    {
    }

    public final int length()
    {
        return this.tracks.length;
    }

    /**
     * Both getSelectedIndexInTrackGroup and getSelectedFormat rely on getSelectedIndex() returning
     * an index in 0..length-1.
     */
    public final int getSelectedIndexInTrackGroup()
    {
        return this.tracks[getSelectedIndex()];
    }

    public final Format getSelectedFormat()
    {
        return this.formats[getSelectedIndex()];
    }

    /**
     * Formats are matched by reference, so an equal but distinct Format gives -1.
     */
    public final int indexOf(Format format)
    {
        for (int i = 0; i < this.length; i++)
        {
            if (this.formats[i] == format)
            {
                return i;
            }
        }
        return -1;
    }

    public final boolean isTrackExcluded(int index, long nowMs)
    {
        // Strictly greater: a blacklist ends exactly at its deadline.
        return this.blacklistUntilTimes[index] > nowMs;
    }
}
