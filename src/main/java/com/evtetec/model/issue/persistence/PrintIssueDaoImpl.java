/*
 * Stores and reads a four-level tree of print issue data in SQLite through Room: issues in
 * print_issue, their pages in print_issue_page (linked by issueId), each page's panels in
 * print_issue_page_panel (linked by pageId), and each panel's actions in
 * print_issue_page_panel_action (linked by panelId). Writes go through insertion, update and
 * delete adapters built once in the constructor. Each adapter binds fields one by one, flattens
 * nested objects into prefixed columns, and writes a null nested object as all-NULL columns.
 * findPages reads one issue row and then calls __loadPages, __loadPanels and __loadPanelActions in
 * turn. Each of these collects the keys of its own rows, loads the children with one batched IN
 * query, and attaches the child lists while building objects on a second cursor pass. Every write
 * method runs inside a transaction that is marked successful only after its work finishes.
 */
package com.evtetec.model.issue.persistence;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.AspectRatio2;
import com.evtetec.model.core.Image;
import com.evtetec.model.issue.ActionDirection;
import com.evtetec.model.issue.PanelActionDirectionConverter;
import com.evtetec.model.issue.PanelTransitionTypeConverter;
import com.evtetec.model.issue.TransitionType;
import com.evtetec.persistence.CoreConverters;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import app.issue.Action2;
import app.issue.Coordinates;
import app.issue.Panel2;
import app.issue.PanelAction2;
import app.issue.PrintIssue2;
import app.issue.PrintIssuePage;
import app.issue.PrintIssuePagePanel;
import app.issue.PrintIssuePagePanelAction;
import app.issue.Rectangle2;
import app.issue.Size2;
import app.issue.Transition2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Overrides the abstract operations of PrintIssueDao2 with concrete SQL. savePrintIssue is the one
 * method that defers to the parent's own implementation.
 */
public final class PrintIssueDaoImpl extends PrintIssueDao2 {
  /**
   * The database that every adapter, query and transaction in this class uses.
   */
  private final RoomDatabase db;

  /**
   * Writes a print_issue row with INSERT OR REPLACE, so inserting an id that already exists
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<PrintIssue2> __insertionAdapterOfPrintIssue;

  /**
   * Writes page rows, flattening the page's Size2 and Image into size_* and image_* columns.
   */
  private final EntityInsertionAdapter<PrintIssuePage> __insertionAdapterOfPrintIssuePage;

  /**
   * Writes panel rows, flattening Panel2, its Rectangle2, and the rectangle's Size2 and
   * Coordinates into panel_* columns.
   */
  private final EntityInsertionAdapter<PrintIssuePagePanel> __insertionAdapterOfPrintIssuePagePanel;

  /**
   * Writes action rows, flattening PanelAction2's Action2 and Transition2 into action_* columns.
   */
  private final EntityInsertionAdapter<PrintIssuePagePanelAction> __insertionAdapterOfPrintIssuePagePanelAction;

  /**
   * Deletes the print_issue row whose id matches the entity's id; handle returns the number of
   * rows removed.
   */
  private final EntityDeletionOrUpdateAdapter<PrintIssue2> __deletionAdapterOfPrintIssue;

  /**
   * Runs the UPDATE for a print_issue entity; handle returns the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<PrintIssue2> __updateAdapterOfPrintIssue;

  /**
   * One compiled delete-by-id statement, reused across calls. It must be acquired before binding
   * and released after use so that later callers can take it again.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Turns AspectRatio2 into a string for the image_ratio column and back again; one instance per
   * DAO.
   */
  private final CoreConverters __coreConverters = new CoreConverters();

  /**
   * Turns ActionDirection into the string stored in action_action_direction and back again.
   */
  private final PanelActionDirectionConverter __panelActionDirectionConverter = new PanelActionDirectionConverter();

  /**
   * Turns TransitionType into the string stored in action_transition_type and back again.
   */
  private final PanelTransitionTypeConverter __panelTransitionTypeConverter = new PanelTransitionTypeConverter();

  public PrintIssueDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPrintIssue = new EntityInsertionAdapter<PrintIssue2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `print_issue` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintIssue2 value) {
        // A null id binds SQL NULL, so the insert still runs instead of throwing at bind time.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__insertionAdapterOfPrintIssuePage = new EntityInsertionAdapter<PrintIssuePage>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders, bound by position in the bind method below; the column order here and
        // the bind indexes must stay in step.
        return "INSERT OR REPLACE INTO `print_issue_page` (`id`,`issueId`,`pageNumber`,`size_width`,`size_height`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`image_credit`,`image_ratio`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintIssuePage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIssueId());
        }
        stmt.bindLong(3, value.getPageNumber());
        // A null size writes NULL to both width and height. A present size always writes both
        // numbers, so the reader rebuilds it as non-null.
        final Size2 _tmpSize = value.getSize();
        if (_tmpSize != null) {
          stmt.bindLong(4, _tmpSize.getWidth());
          stmt.bindLong(5, _tmpSize.getHeight());
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
        final Image _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.getUrl());
          }
          if (_tmpImage.getPlaceholder() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpImage.getPlaceholder());
          }
          // The boolean is stored as 1 or 0, so a present Image always puts a non-null value in
          // column 8. The reader therefore rebuilds an Image even when url, placeholder, credit
          // and ratio are all null.
          final int _tmp = _tmpImage.getImageTokenRequired() ? 1 : 0;
          stmt.bindLong(8, _tmp);
          if (_tmpImage.getCredit() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpImage.getCredit());
          }
          // The ratio is stored as the converter's string; if the converter returns null, the
          // column gets NULL.
          final String _tmp_1 = __coreConverters.ratioToValue(_tmpImage.getRatio());
          if (_tmp_1 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_1);
          }
        } else {
          // A missing image nulls all five image columns, which the page reader maps back to a
          // null Image.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__insertionAdapterOfPrintIssuePagePanel = new EntityInsertionAdapter<PrintIssuePagePanel>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders; order is the panel's position on its page, and the backticks are
        // needed because order is an SQL keyword.
        return "INSERT OR REPLACE INTO `print_issue_page_panel` (`id`,`pageId`,`order`,`panel_id`,`panel_masking`,`panel_rectangle_size_width`,`panel_rectangle_size_height`,`panel_rectangle_topLeft_x`,`panel_rectangle_topLeft_y`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintIssuePagePanel value) {
        // The panel row id is bound as a number and never as NULL. With INSERT OR REPLACE, a row
        // with the same id is replaced.
        stmt.bindLong(1, value.getId());
        if (value.getPageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageId());
        }
        stmt.bindLong(3, value.getOrder());
        // Panel, rectangle, size and top-left are nested up to three levels deep, and at each
        // level a null object nulls every column beneath it. For example, a panel with a null
        // rectangle writes its id and masking and puts NULL in the four rectangle columns.
        final Panel2 _tmpPanel = value.getPanel();
        if (_tmpPanel != null) {
          stmt.bindLong(4, _tmpPanel.getId());
          if (_tmpPanel.getMasking() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpPanel.getMasking());
          }
          final Rectangle2 _tmpRectangle = _tmpPanel.getRectangle();
          if (_tmpRectangle != null) {
            final Size2 _tmpSize = _tmpRectangle.getSize();
            if (_tmpSize != null) {
              stmt.bindLong(6, _tmpSize.getWidth());
              stmt.bindLong(7, _tmpSize.getHeight());
            } else {
              stmt.bindNull(6);
              stmt.bindNull(7);
            }
            final Coordinates _tmpTopLeft = _tmpRectangle.getTopLeft();
            if (_tmpTopLeft != null) {
              stmt.bindLong(8, _tmpTopLeft.getX());
              stmt.bindLong(9, _tmpTopLeft.getY());
            } else {
              stmt.bindNull(8);
              stmt.bindNull(9);
            }
          } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__insertionAdapterOfPrintIssuePagePanelAction = new EntityInsertionAdapter<PrintIssuePagePanelAction>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders. panelId and order come first, followed by the flattened action and
        // transition columns.
        return "INSERT OR REPLACE INTO `print_issue_page_panel_action` (`panelId`,`order`,`action_action_invocation`,`action_action_action`,`action_action_direction`,`action_transition_type`,`action_transition_duration`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintIssuePagePanelAction value) {
        // panelId and order are always bound as numbers. They tie the action to a panel row and
        // give its position among that panel's actions.
        stmt.bindLong(1, value.getPanelId());
        stmt.bindLong(2, value.getOrder());
        final PanelAction2 _tmpPanelAction = value.getAction();
        if (_tmpPanelAction != null) {
          final Action2 _tmpAction = _tmpPanelAction.getAction();
          if (_tmpAction != null) {
            if (_tmpAction.getInvocation() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, _tmpAction.getInvocation());
            }
            if (_tmpAction.getAction() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, _tmpAction.getAction());
            }
            // The direction is stored as the converter's string; a null result becomes NULL.
            final String _tmp = __panelActionDirectionConverter.serialize(_tmpAction.getDirection());
            if (_tmp == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, _tmp);
            }
          } else {
            stmt.bindNull(3);
            stmt.bindNull(4);
            stmt.bindNull(5);
          }
          final Transition2 _tmpTransition = _tmpPanelAction.getTransition();
          if (_tmpTransition != null) {
            // The transition type goes through its converter in the same way, with NULL when the
            // converter returns null.
            final String _tmp_1 = __panelTransitionTypeConverter.serialize(_tmpTransition.getType());
            if (_tmp_1 == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, _tmp_1);
            }
            // When a transition exists, its duration is always bound as a double, so a present
            // transition never reads back as null.
            stmt.bindDouble(7, _tmpTransition.getDuration());
          } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
          }
        } else {
          // A missing PanelAction2 leaves only panelId and order set on the row.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfPrintIssue = new EntityDeletionOrUpdateAdapter<PrintIssue2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `print_issue` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintIssue2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPrintIssue = new EntityDeletionOrUpdateAdapter<PrintIssue2>(__db) {
      @Override
      public String createQuery() {
        // Sets id to the entity's id where id equals that same id, binding the value at both
        // positions. OR ABORT cancels the statement if it breaks a constraint.
        return "UPDATE OR ABORT `print_issue` SET `id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintIssue2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose id equals the bound argument. When the bound value is NULL, id = NULL
        // matches no row in SQL.
        final String _query = "DELETE  FROM print_issue WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one issue row inside its own transaction and returns the SQLite row id of
   * the written row. setTransactionSuccessful runs before the return, so endTransaction commits;
   * an exception skips that call, and endTransaction rolls the work back.
   */
  @Override
  public long insertAndGetId(final PrintIssue2 printIssue) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPrintIssue.insertAndReturnId(printIssue);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns a Completable that deletes, on each subscription, the print_issue rows whose id
   * matches, and then completes with no value. The count of deleted rows is not passed on.
   */
  @Override
  public Completable findPrintIssueById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound inside the callable, so each subscription binds its own id. It is
        // released in finally after the transaction ends, so it goes back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns a Single with the number of print_issue rows whose id matches, normally 0 or 1 for a
   * key column.
   */
  @Override
  public Single<Long> findPrintIssueTimestamp(final String id) {
    final String _sql = "SELECT COUNT(1) FROM print_issue WHERE id = ?";
    final int _argCount = 1;
    // The query is taken from Room's pool and bound once, outside the callable, so every
    // subscription reruns the same bound query. It returns to the pool only in the callable's
    // finalize, when the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Long _result;
          // COUNT always yields one row; the fallback of 0 covers only a cursor with no rows.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one issue with its whole tree of pages, panels and actions. The callable returns null
   * when no row matches, which makes the Maybe complete empty; otherwise the Maybe emits the tree.
   */
  @Override
  public Maybe<PrintIssueAndPrintIssuePages> findPages(final String id) {
    final String _sql = "SELECT * FROM print_issue WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return Maybe.fromCallable(new Callable<PrintIssueAndPrintIssuePages>() {
      @Override
      public PrintIssueAndPrintIssuePages call() throws Exception {
        // The parent query and the three batched child queries share one transaction, so the tree
        // is read from one consistent state of the four tables.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The first pass stores each issue id as a key with an empty page list; __loadPages
            // fills those lists in place through the map.
            final ArrayMap<String, ArrayList<PrintIssuePageAndPanels>> _collectionPages = new ArrayMap<String, ArrayList<PrintIssuePageAndPanels>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<PrintIssuePageAndPanels> _tmpPage = _collectionPages.get(_tmpKey);
              if (_tmpPage == null) {
                _tmpPage = new ArrayList<PrintIssuePageAndPanels>();
                _collectionPages.put(_tmpKey, _tmpPage);
              }
            }
            // Rewinds the cursor after the first pass has consumed it, so the rows can be read
            // again below.
            _cursor.moveToPosition(-1);
            __loadPages(_collectionPages);
            final PrintIssueAndPrintIssuePages _result;
            // Only the first row is used; because the query filters on id, that row is the
            // matching issue.
            if(_cursor.moveToFirst()) {
              final PrintIssue2 _tmpPrintIssue;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfId)) {
                _tmpPrintIssue = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpPrintIssue = new PrintIssue2(_tmpId);
              }
              // Falls back to an empty list, so a returned issue never carries a null page list.
              ArrayList<PrintIssuePageAndPanels> _tmpPagesCollection = null;
              final ArrayList<PrintIssuePageAndPanels> _tmpPage_1 = _collectionPages.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpPage_1 != null) {
                _tmpPagesCollection = _tmpPage_1;
              } else {
                _tmpPagesCollection = new ArrayList<PrintIssuePageAndPanels>();
              }
              _result = new PrintIssueAndPrintIssuePages(_tmpPrintIssue, _tmpPagesCollection);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces every given panel row in one transaction, so either all rows are written
   * or, on an exception, none are. An empty collection writes nothing.
   */
  @Override
  public void insertItems(final Collection<PrintIssuePagePanel> panels) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfPrintIssuePagePanel.insert(panels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the given page rows in one transaction and returns their row ids in the
   * collection's iteration order.
   */
  @Override
  public List<Long> insertIssues(final Collection<PrintIssuePage> pages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPrintIssuePage.insertAndReturnIdsList(pages);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the given panel action rows in one transaction, with the same
   * all-or-nothing rule.
   */
  @Override
  public void insertPages(final Collection<PrintIssuePagePanelAction> actions) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfPrintIssuePagePanelAction.insert(actions);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void savePrintIssue(final PrintIssue2 printIssue) {
    // Any transaction begun by calls made inside the parent method joins this one, and an inner
    // failure rolls back the whole save.
    db.beginTransaction();
    try {
      super.savePrintIssue(printIssue);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Fills the list for each page id in _map with that page's panels, each paired with its actions.
   * Keys are print_issue_page ids matched against print_issue_page_panel.pageId. The lists are
   * changed in place and nothing is returned.
   */
  private void __loadPanels(final ArrayMap<String, ArrayList<PrintIssuePanelAndActions>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to load, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound arguments.
    if(_map.size() > 999) {
      ArrayMap<String, ArrayList<PrintIssuePanelAndActions>> _tmpInnerMap = new ArrayMap<String, ArrayList<PrintIssuePanelAndActions>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // The chunk maps hold the original list objects, so results written into a chunk land in
      // _map's lists. For example, 2500 keys are handled as 999, then 999, then the remaining 502.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __loadPanels(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PrintIssuePanelAndActions>>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial chunk. When the size is an exact multiple of 999, the counter is
      // already 0 and nothing is left to load.
      if (_tmpIndex > 0) {
        __loadPanels(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`pageId`,`order`,`panel_id`,`panel_masking`,`panel_rectangle_size_width`,`panel_rectangle_size_height`,`panel_rectangle_topLeft_x`,`panel_rectangle_topLeft_y` FROM `print_issue_page_panel` WHERE `pageId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, separated by commas; three keys give ?,?,? inside the
    // parentheses, matching the binding loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at index 1. A null key binds NULL, which
    // an IN list never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      // If the pageId column is missing, the method returns with every list still empty; finally
      // still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above, so changing that column
      // list means changing these indexes too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPageId = 1;
      final int _cursorIndexOfOrder = 2;
      final int _cursorIndexOfId_1 = 3;
      final int _cursorIndexOfMasking = 4;
      final int _cursorIndexOfSizeWidth = 5;
      final int _cursorIndexOfSizeHeight = 6;
      final int _cursorIndexOfX = 7;
      final int _cursorIndexOfY = 8;
      // The first pass gathers panel row ids from column 0 as long keys, so all actions for these
      // panels load with one batched query. Rows that repeat an id share one list.
      final LongSparseArray<ArrayList<PrintIssuePagePanelAction>> _collectionActions = new LongSparseArray<ArrayList<PrintIssuePagePanelAction>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<PrintIssuePagePanelAction> _tmpActionsCollection = _collectionActions.get(_tmpKey);
        if (_tmpActionsCollection == null) {
          _tmpActionsCollection = new ArrayList<PrintIssuePagePanelAction>();
          _collectionActions.put(_tmpKey, _tmpActionsCollection);
        }
      }
      // Rewinds so that the second pass visits every row again from the start.
      _cursor.moveToPosition(-1);
      __loadPanelActions(_collectionActions);
      while (_cursor.moveToNext()) {
        // Finds the page's list by the row's pageId; a row whose pageId is not a requested key is
        // skipped.
        final ArrayList<PrintIssuePanelAndActions> _tmpPanelCollection = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpPanelCollection != null) {
          final PrintIssuePagePanel _tmpPrintIssuePagePanel;
          // A panel row becomes null only when all nine columns are null. Each nested object is
          // likewise null only when all of its own columns are null; for example, NULL width and
          // height with non-null x and y give a Rectangle2 with a null size and real coordinates.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfMasking) && _cursor.isNull(_cursorIndexOfSizeWidth) && _cursor.isNull(_cursorIndexOfSizeHeight) && _cursor.isNull(_cursorIndexOfX) && _cursor.isNull(_cursorIndexOfY)) {
            _tmpPrintIssuePagePanel = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final Panel2 _tmpPanel;
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfMasking) && _cursor.isNull(_cursorIndexOfSizeWidth) && _cursor.isNull(_cursorIndexOfSizeHeight) && _cursor.isNull(_cursorIndexOfX) && _cursor.isNull(_cursorIndexOfY)) {
              _tmpPanel = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpMasking;
              if (_cursor.isNull(_cursorIndexOfMasking)) {
                _tmpMasking = null;
              } else {
                _tmpMasking = _cursor.getString(_cursorIndexOfMasking);
              }
              final Rectangle2 _tmpRectangle;
              if (_cursor.isNull(_cursorIndexOfSizeWidth) && _cursor.isNull(_cursorIndexOfSizeHeight) && _cursor.isNull(_cursorIndexOfX) && _cursor.isNull(_cursorIndexOfY)) {
                _tmpRectangle = null;
              } else {
                final Size2 _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSizeWidth) && _cursor.isNull(_cursorIndexOfSizeHeight)) {
                  _tmpSize = null;
                } else {
                  final int _tmpOl;
                  _tmpOl = _cursor.getInt(_cursorIndexOfSizeWidth);
                  final int _tmpOl_1;
                  _tmpOl_1 = _cursor.getInt(_cursorIndexOfSizeHeight);
                  _tmpSize = new Size2(_tmpOl,_tmpOl_1);
                }
                final Coordinates _tmpCoordinates;
                if (_cursor.isNull(_cursorIndexOfX) && _cursor.isNull(_cursorIndexOfY)) {
                  _tmpCoordinates = null;
                } else {
                  final int _tmpOl_2;
                  _tmpOl_2 = _cursor.getInt(_cursorIndexOfX);
                  final int _tmpOl_3;
                  _tmpOl_3 = _cursor.getInt(_cursorIndexOfY);
                  _tmpCoordinates = new Coordinates(_tmpOl_2,_tmpOl_3);
                }
                _tmpRectangle = new Rectangle2(_tmpSize,_tmpCoordinates);
              }
              _tmpPanel = new Panel2(_tmpId_1,_tmpMasking,_tmpRectangle);
            }
            _tmpPrintIssuePagePanel = new PrintIssuePagePanel(_tmpId,_tmpPageId,_tmpOrder,_tmpPanel);
          }
          ArrayList<PrintIssuePagePanelAction> _tmpActionsCollection_1 = null;
          // Actions are looked up by the same panel id that served as the key in the first pass.
          // The default is an empty list, so no panel carries a null action list.
          final ArrayList<PrintIssuePagePanelAction> _tmpActionsCollection_2 = _collectionActions.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpActionsCollection_2 != null) {
            _tmpActionsCollection_1 = _tmpActionsCollection_2;
          } else {
            _tmpActionsCollection_1 = new ArrayList<PrintIssuePagePanelAction>();
          }
          _tmpPanelCollection.add(new PrintIssuePanelAndActions(_tmpPrintIssuePagePanel, _tmpActionsCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the list for each panel id in _map with that panel's action rows, matched on
   * print_issue_page_panel_action.panelId. LongSparseArray keeps long keys without boxing and
   * allows the keyAt/valueAt walks used here.
   */
  private void __loadPanelActions(final LongSparseArray<ArrayList<PrintIssuePagePanelAction>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound arguments.
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<PrintIssuePagePanelAction>> _tmpInnerMap = new LongSparseArray<ArrayList<PrintIssuePagePanelAction>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __loadPanelActions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PrintIssuePagePanelAction>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __loadPanelActions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `panelId`,`order`,`action_action_invocation`,`action_action_action`,`action_action_direction`,`action_transition_type`,`action_transition_duration` FROM `print_issue_page_panel_action` WHERE `panelId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in index order, and LongSparseArray keeps its keys sorted in ascending order,
    // so the ids are bound in ascending order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the panelId column is missing, every list stays empty and the cursor is still closed in
      // finally.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "panelId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPanelId = 0;
      final int _cursorIndexOfOrder = 1;
      final int _cursorIndexOfInvocation = 2;
      final int _cursorIndexOfAction = 3;
      final int _cursorIndexOfDirection = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfDuration = 6;
      while (_cursor.moveToNext()) {
        // Matches each action row to its panel's list by panelId; actions for panels outside _map
        // are skipped.
        final ArrayList<PrintIssuePagePanelAction> _tmpActionsCollection = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpActionsCollection != null) {
          final int _tmpPanelId;
          _tmpPanelId = _cursor.getInt(_cursorIndexOfPanelId);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final PanelAction2 _tmpPanelAction;
          // A PanelAction2 is null only when all five action and transition columns are null.
          // Inside it, an Action2 is built when at least one of its three columns is set, and a
          // Transition2 when at least one of its two columns is set.
          if (_cursor.isNull(_cursorIndexOfInvocation) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDuration)) {
            _tmpPanelAction = null;
          } else {
            final Action2 _tmpAction;
            if (_cursor.isNull(_cursorIndexOfInvocation) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfDirection)) {
              _tmpAction = null;
            } else {
              final String _tmpInvocation;
              if (_cursor.isNull(_cursorIndexOfInvocation)) {
                _tmpInvocation = null;
              } else {
                _tmpInvocation = _cursor.getString(_cursorIndexOfInvocation);
              }
              final String _tmpAction_1;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction_1 = null;
              } else {
                _tmpAction_1 = _cursor.getString(_cursorIndexOfAction);
              }
              final ActionDirection _tmpActionDirection;
              final String _tmpDirection;
              if (_cursor.isNull(_cursorIndexOfDirection)) {
                _tmpDirection = null;
              } else {
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
              }
              // The direction string, which may be null, is passed to deserialize, and the
              // converter decides what null maps to.
              _tmpActionDirection = __panelActionDirectionConverter.deserialize(_tmpDirection);
              _tmpAction = new Action2(_tmpInvocation,_tmpAction_1,_tmpActionDirection);
            }
            final Transition2 _tmpTransition;
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDuration)) {
              _tmpTransition = null;
            } else {
              final TransitionType _tmpTransitionType;
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpTransitionType = __panelTransitionTypeConverter.deserialize(_tmpType);
              final double _tmpDouble;
              // When the transition is present, the duration is read as a double from its column.
              _tmpDouble = _cursor.getDouble(_cursorIndexOfDuration);
              _tmpTransition = new Transition2(_tmpTransitionType,_tmpDouble);
            }
            _tmpPanelAction = new PanelAction2(_tmpAction,_tmpTransition);
          }
          // Actions are appended in cursor order. The query has no ORDER BY, so each item carries
          // its order value and the list itself is not sorted here.
          _tmpActionsCollection.add(new PrintIssuePagePanelAction(_tmpPanelId, _tmpOrder, _tmpPanelAction));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the list for each issue id in _map with the pages whose issueId matches, each paired
   * with its panels. The panels are loaded through __loadPanels before the pages are built.
   */
  private void __loadPages(final ArrayMap<String, ArrayList<PrintIssuePageAndPanels>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 bound arguments.
    if(_map.size() > 999) {
      ArrayMap<String, ArrayList<PrintIssuePageAndPanels>> _tmpInnerMap = new ArrayMap<String, ArrayList<PrintIssuePageAndPanels>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __loadPages(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PrintIssuePageAndPanels>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __loadPages(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`issueId`,`pageNumber`,`size_width`,`size_height`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`image_credit`,`image_ratio` FROM `print_issue_page` WHERE `issueId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      // If the issueId column is missing, the method returns with the lists left empty and the
      // cursor closed in finally.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "issueId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes match the order of the ten columns in the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIssueId = 1;
      final int _cursorIndexOfPageNumber = 2;
      final int _cursorIndexOfWidth = 3;
      final int _cursorIndexOfHeight = 4;
      final int _cursorIndexOfUrl = 5;
      final int _cursorIndexOfPlaceholder = 6;
      final int _cursorIndexOfImageTokenRequired = 7;
      final int _cursorIndexOfCredit = 8;
      final int _cursorIndexOfRatio = 9;
      // The first pass keys a map by page id from column 0, so a single __loadPanels call loads
      // the panels for every page at once.
      final ArrayMap<String, ArrayList<PrintIssuePanelAndActions>> _collectionPanels = new ArrayMap<String, ArrayList<PrintIssuePanelAndActions>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<PrintIssuePanelAndActions> _tmpPanelsCollection = _collectionPanels.get(_tmpKey);
        if (_tmpPanelsCollection == null) {
          _tmpPanelsCollection = new ArrayList<PrintIssuePanelAndActions>();
          _collectionPanels.put(_tmpKey, _tmpPanelsCollection);
        }
      }
      // Rewinds so that the second pass can build pages from the first row again.
      _cursor.moveToPosition(-1);
      __loadPanels(_collectionPanels);
      while (_cursor.moveToNext()) {
        // Finds the issue's list by the row's issueId; a row whose issueId is not a requested key
        // is skipped.
        final ArrayList<PrintIssuePageAndPanels> _tmpPageCollection = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpPageCollection != null) {
          final PrintIssuePage _tmpPrintIssuePage;
          // A page becomes null only when all ten columns are null; Size2 and Image are each null
          // only when all of their own columns are null.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIssueId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfPlaceholder) && _cursor.isNull(_cursorIndexOfImageTokenRequired) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfRatio)) {
            _tmpPrintIssuePage = null;
          } else {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final int _tmpPageNumber;
            _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
            final Size2 _tmpSize;
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
              _tmpSize = null;
            } else {
              final int _tmpOl;
              _tmpOl = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpOl_1;
              _tmpOl_1 = _cursor.getInt(_cursorIndexOfHeight);
              _tmpSize = new Size2(_tmpOl,_tmpOl_1);
            }
            final Image _tmpImage;
            if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfPlaceholder) && _cursor.isNull(_cursorIndexOfImageTokenRequired) && _cursor.isNull(_cursorIndexOfCredit) && _cursor.isNull(_cursorIndexOfRatio)) {
              _tmpImage = null;
            } else {
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpPlaceholder;
              if (_cursor.isNull(_cursorIndexOfPlaceholder)) {
                _tmpPlaceholder = null;
              } else {
                _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
              }
              final boolean _tmpImageTokenRequired;
              final int _tmp;
              // Any non-zero integer reads as true, matching the 1 or 0 written by the page
              // insertion adapter.
              _tmp = _cursor.getInt(_cursorIndexOfImageTokenRequired);
              _tmpImageTokenRequired = _tmp != 0;
              final String _tmpCredit;
              if (_cursor.isNull(_cursorIndexOfCredit)) {
                _tmpCredit = null;
              } else {
                _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
              }
              final AspectRatio2 _tmpRatio;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRatio);
              }
              // The ratio string, which may be null, is passed to the converter, which builds the
              // AspectRatio2 value.
              _tmpRatio = __coreConverters.ratioFromValue(_tmp_1);
              _tmpImage = new Image(_tmpUrl,_tmpPlaceholder,_tmpImageTokenRequired,_tmpCredit,_tmpRatio);
            }
            _tmpPrintIssuePage = new PrintIssuePage(_tmpId,_tmpIssueId,_tmpPageNumber,_tmpSize,_tmpImage);
          }
          ArrayList<PrintIssuePanelAndActions> _tmpPanelsCollection_1 = null;
          // Panels are looked up by the page id used as the key in the first pass, with an empty
          // list when none were found.
          final ArrayList<PrintIssuePanelAndActions> _tmpPanelsCollection_2 = _collectionPanels.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpPanelsCollection_2 != null) {
            _tmpPanelsCollection_1 = _tmpPanelsCollection_2;
          } else {
            _tmpPanelsCollection_1 = new ArrayList<PrintIssuePanelAndActions>();
          }
          _tmpPageCollection.add(new PrintIssuePageAndPanels(_tmpPrintIssuePage, _tmpPanelsCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns no converter classes, because the three converters used here are created directly as
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The deferred form of insertAndGetId: nothing is written until subscription, and each
   * subscription inserts or replaces the row again and emits its row id.
   */
  @Override
  public Single<Long> insertSingle(final PrintIssue2 entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPrintIssue.insertAndReturnId(entity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of print_issue rows that the update changed, which is 0 when no row has the
   * entity's id; the update reruns on each subscription.
   */
  @Override
  public Single<Integer> updateSingle(final PrintIssue2 entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfPrintIssue.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes the row whose id equals the entity's id in one transaction. The affected count is
   * discarded, so deleting a row that is not there changes nothing and returns normally.
   */
  @Override
  public void delete(final PrintIssue2 entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfPrintIssue.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
