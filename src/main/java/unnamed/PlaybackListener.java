package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.vast.VideoLayout;

/**
 * Relays player events into VideoLayout. Branches depend on the mode from VideoLayout.e: 1001,
 * 1002 or 18. Must be built on a thread with a Looper, because the progress handler is created
 * here.
 */
public final class PlaybackListener implements PlayerControl {
  final VideoLayout layout;
  private Handler progressHandler;

  public PlaybackListener(final VideoLayout _layout) {
    layout = _layout;
    this.progressHandler = new ProgressHandler(this);
  }

  /**
   * Sends message 22 only if setLooping sent 21 and set the flag. Clearing the flag means a later
   * call sends nothing, so every 21 gets at most one 22.
   */
  private void flushPendingBuffering() {
    if(VideoLayout.c(layout).b) {
      VideoLayout.l(layout).sendEmptyMessage(22);
      VideoLayout.c(layout).b = false;
    }
  }

  @Override
  public final void play() {
    VideoLayout.c(layout).a = VideoState.VIDEO_LOADING;
    VideoLayout.d(layout);
  }

  @Override
  public final void seekTo(final int currentTimeInSecs) {
    // Mode 1002 never sends tracking, and neither does a g.c of 1000.
    if (VideoLayout.e(layout) != 1002) {
      if (VideoLayout.g(layout).c != 1000)
      {
        // Indexes 0 to 4 pick the start, quartile, midpoint and complete entries in order; other
        // values send nothing here. A failed lookup is swallowed, so playback is never
        // interrupted.
        if (VideoLayout.e(layout) == 1001 && currentTimeInSecs >= 0 && currentTimeInSecs <= 4) {
          try {
            String url = "";
            ParamMap params = VideoLayout.j(layout);
            switch (currentTimeInSecs) {
            case 0:
              url = (String) params.params.get("start");
              break;
            case 1:
              url = (String) params.params.get("firstquartile");
              break;
            case 2:
              url = (String) params.params.get("midpoint");
              break;
            case 3:
              url = (String) params.params.get("thirdquartile");
              break;
            case 4:
              url = (String) params.params.get("complete");
              break;
            }
            (new Thread(new TrackingTask(url))).start();
          } catch (Exception e) {
          }
        }
        // Index 11 sends a separate URL, taken from k.
        if (currentTimeInSecs == 11) {
          String url = null;
          url = (VideoLayout.k(layout)).a.a;
          (new Thread(new TrackingTask(url))).start();
        }
      }
    }
  }

  @Override
  public final void showProgress(final int w, final int h) {
    VideoLayout.a(layout, w, h);
  }

  @Override
  public final void setSource(final String source) {
    // Mutes before the source reaches the layout.
    setMuted(true);
    VideoLayout.a(layout, source);
  }

  @Override
  public final void setMuted(final boolean muted) {
    // In mode 1001 message 11 is sent whatever the argument. In other modes it is sent only for
    // true, so unmuting sends nothing.
    if (VideoLayout.e(layout) == 1001) {
      VideoLayout.l(layout).sendEmptyMessage(11);
    } else if (muted) {
      VideoLayout.l(layout).sendEmptyMessage(11);
    }
  }

  @Override
  public final void showOverlay() {
    // The d flag pairs this with stop(). It is set only when mode is 18, f exists and f.b() holds,
    // so repeat calls do nothing until stop() clears it.
    if (!VideoLayout.c(layout).d) {
      if(VideoLayout.e(layout) == 18) {
        if(VideoLayout.f(layout) != null) {
          if (VideoLayout.f(layout).b()) {
            VideoLayout.f(layout).setVisibility(VideoLayout.VISIBLE);
            VideoLayout.f(layout).setBannerVisibility(VideoLayout.VISIBLE);
            VideoLayout.c(layout).d = true;
          }
        }
      }
    }
  }

  @Override
  public final void updateBuffer(final int progress, final int max) {
    // Integer division truncates, so 7999 gives 7.
    if (VideoLayout.e(layout) == 1001) {
      if(null != layout.a) {
        layout.a.setTextDuration((progress / 1000), (VideoLayout.g(layout).getDuration() / 1000));
        if(1000 == VideoLayout.g(layout).c) {
          layout.a.a();
        } else if(VideoLayout.m(layout) > (progress/1000)) {
          layout.a.setTextSkip(VideoLayout.m(layout) - (progress/1000));
        } else {
          layout.a.a();
        }
      }
    } else if (1002 == VideoLayout.e(layout) || 18 == VideoLayout.e(layout)) {
      if (VideoLayout.b(layout) != null) {
        // Goes through progressHandler, so the seek bar is updated on that handler's thread.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = progress;
        msg.arg2 = max;
        this.progressHandler.sendMessage(msg);
        VideoLayout.b(layout).setTextDuration((progress / 1000), (VideoLayout.g(layout).getDuration() / 1000));
      }
      if (VideoLayout.e(layout) == 18) {
        // Mode 18 stops once whole seconds pass n. Before that, any progress over 500 calls
        // showOverlay, which acts once per d flag.
        if((progress / 1000) > (VideoLayout.n(layout))) {
          layout.b.stop();
        } else if (progress > 500) {
          layout.b.showOverlay();
        }
      }
    }
  }

  @Override
  public final void setLooping(final boolean looping) {
    // The flag lets through only one 21 until flushPendingBuffering sends 22. true adds arg1 = 100
    // and false sends an empty 21.
    if (!VideoLayout.c(layout).b) {
      if (looping) {
        Message msg = Message.obtain();
        msg.what = 21;
        msg.arg1 = 100;
        VideoLayout.l(layout).sendMessage(msg);
      } else {
        VideoLayout.l(layout).sendEmptyMessage(21);
      }
      VideoLayout.c(layout).b = true;
    }
  }

  @Override
  public final void stop() {
    // Acts only after showOverlay set d, and clears it again.
    if(VideoLayout.c(layout).d) {
      if(VideoLayout.e(layout) == 18) {
        if(VideoLayout.f(layout) != null) {
          if (VideoLayout.f(layout).b()) {
            VideoLayout.f(layout).setBannerVisibility(VideoLayout.GONE);
            VideoLayout.c(layout).d = false;
          }
        }
      }
    }
  }

  @Override
  public final void setFullscreen(final boolean fullscreen) {
    // Flushes first, so any pending 21 is closed by 22 before the state changes.
    flushPendingBuffering();

    // Resumes only for true when i is false and a() returns 3. Every other combination pauses.
    // Modes other than 1001, 1002 and 18 only flush.
    if (18 == VideoLayout.e(layout) || 1002 == VideoLayout.e(layout)) {
      if (fullscreen) {
        if (!VideoLayout.i(layout)) {
          if (layout.a() != 3) {
            VideoLayout.c(layout).a = VideoState.VIDEO_PAUSED;
            VideoLayout.h(layout).a();
            VideoLayout.b(layout).setPlayControl();
            VideoLayout.g(layout).pause();
          } else {
            VideoLayout.c(layout).a = VideoState.VIDEO_PLAYING;
            VideoLayout.h(layout).b();
            VideoLayout.b(layout).setPauseControl();
            VideoLayout.o(layout);
          }
        } else {
          VideoLayout.c(layout).a = VideoState.VIDEO_PAUSED;
          VideoLayout.h(layout).a();
          VideoLayout.b(layout).setPlayControl();
          VideoLayout.g(layout).pause();
        }
      } else {
        VideoLayout.c(layout).a = VideoState.VIDEO_PAUSED;
        VideoLayout.h(layout).a();
        VideoLayout.b(layout).setPlayControl();
        VideoLayout.g(layout).pause();
      }
    } else if (1001 == VideoLayout.e(layout)) {
      // Same rule without the argument, and without touching h or the controls from b.
      if(!VideoLayout.i(layout) && layout.a() == 3) {
        VideoLayout.c(layout).a = VideoState.VIDEO_PLAYING;
        VideoLayout.o(layout);
      } else {
        VideoLayout.c(layout).a = VideoState.VIDEO_PAUSED;
        VideoLayout.g(layout).pause();
      }
    }
  }

  @Override
  public final void showControls() {
    // The e flag makes this run once. onComplete resets it unless g.c is 1000.
    if(!VideoLayout.c(layout).e) {
      if(VideoLayout.e(layout)==1001) {
        if(null != layout.a) {
          layout.a.b();
          VideoLayout.c(layout).e = true;
        }
      }
    }
  }

  @Override
  public final void hideControls() {
    // When c.c() holds, only g.d() runs and layout sizing is skipped.
    if(VideoLayout.c(layout).c()) {
      if (VideoLayout.g(layout) != null) {
        VideoLayout.g(layout).d();
      }
    } else {
      // Seek bar max is set to the full duration, so progress values share its units.
      VideoLayout.a(layout, VideoLayout.g(layout).getWidth(), VideoLayout.g(layout).getHeight());
      if (VideoLayout.e(layout) == 18
          || VideoLayout.e(layout) == 1002) {
        if (VideoLayout.b(layout) != null) {
          VideoLayout.b(layout).c().setMax(VideoLayout.g(layout).getDuration());
        }
      }
    }
  }

  @Override
  public final void onComplete() {
    if(VideoLayout.c(layout).c()) {
      if (VideoLayout.g(layout) != null) {
        VideoLayout.g(layout).d();
      }
    } else {
      // Flushes before clearing c.c. The setFullscreen call below then finds the flag cleared and
      // sends no second 22.
      flushPendingBuffering();

      VideoLayout.c(layout).c = false;
      if (VideoLayout.e(layout) == 1001) {
        layout.a.setVisibility(VideoLayout.VISIBLE);
        layout.a.d();
        if ( VideoLayout.g(layout).c== 1000) {
          showControls();
        } else {
          VideoLayout.c(layout).e = false;
        }
        layout.a.setVolume(VideoLayout.g(layout).a());
        layout.a.bringToFront();
        layout.a.requestFocus();
      } else if (VideoLayout.e(layout) == 18 || VideoLayout.e(layout) == 1002) {
        VideoLayout.b(layout).setVisibility(VideoLayout.VISIBLE);
        VideoLayout.b(layout).b();
        VideoLayout.b(layout).setPauseControl();
        VideoLayout.h(layout).b();
        VideoLayout.b(layout).setVolume(VideoLayout.g(layout).a());
      }

      // true still pauses if a() is not 3.
      if(!VideoLayout.i(layout)) {
        setFullscreen(true);
      } else {
        setFullscreen(false);
      }

      VideoLayout.a(layout, 7);
    }
  }

  @Override
  public final void onError() {
    if (VideoLayout.e(layout) == 1001) {
      if(null != layout.a) {
        layout.a.setVisibility(VideoLayout.GONE);
      }
    } else {
      // Modes other than 1001 show the play control. The bar is filled to the duration, because
      // progress is set to getDuration.
      VideoLayout.c(layout).a = VideoState.VIDEO_PAUSED;
      VideoLayout.h(layout).a();
      if (VideoLayout.b(layout) != null) {
        VideoLayout.b(layout).c().setProgress(VideoLayout.g(layout).getDuration());
        VideoLayout.b(layout).setPlayControl();
      }
    }
  }

  @Override
  public final void onPrepared() {
    if (VideoLayout.e(layout) == 1001) {
      if(null != layout.a) {
        layout.a.setVisibility(VideoLayout.GONE);
      }
    } else {
      if (VideoLayout.e(layout) == 18 || VideoLayout.e(layout) == 1002) {
        if (VideoLayout.b(layout) != null) {
          VideoLayout.b(layout).setVisibility(VideoLayout.GONE);
        }
      }
    }
    // Runs in every mode, after any view is hidden.
    VideoLayout.g(layout).a(true);
  }

  @Override
  public final void onStart() {
    // Always pauses, whatever the mode. Pending buffering is flushed before g.pause().
    VideoLayout.c(layout).a = VideoState.VIDEO_PAUSED;

    flushPendingBuffering();
    VideoLayout.g(layout).pause();

    if (1002 == VideoLayout.e(layout) || 18 == VideoLayout.e(layout)) {
      VideoLayout.h(layout).a();
      if (VideoLayout.b(layout) != null) {
        VideoLayout.b(layout).setPlayControl();
      }
    }
  }

  @Override
  public final void release() {
    if (VideoLayout.c(layout) != null) {
      // Skipped while f is true. PlayerCommandHandler sets f with 104 and clears it with 105.
      if (!VideoLayout.c(layout).f) {
        VideoLayout.c(layout).a();
      }
    }
  }
}
