package com.ixrevel.aaurapartii;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Compares maps by the value at _key, either as integers or as strings, in ascending or descending
 * order.
 */
class ListMapComparator implements Comparator<HashMap<String, Object>> {
    private final String _key;
    private final boolean _isNumber;
    private final boolean _Ascending;
    final HomeActivity activity;
    
    ListMapComparator(final HomeActivity activity, final boolean _isNumber, final String _key, final boolean _Ascending) {
        this.activity = activity;
        this._isNumber = _isNumber;
        this._key = _key;
        this._Ascending = _Ascending;
    }
    
    @Override
    public int compare(final HashMap<String, Object> _compareMap1, final HashMap<String, Object> _compareMap2) {
        int _result = -1;
        if (this._isNumber) {
            // In numeric mode the value must parse as an int; for example "12" works, but "1.5" or
            // a missing key throws.
            int _compare1 = Integer.valueOf(_compareMap1.get(this._key).toString());
            final int _compare2 = Integer.valueOf(_compareMap2.get(this._key).toString());
            if (this._Ascending) {
                if (_compare1 >= _compare2) {
                    _result = ((_compare1 == _compare2) ? 0 : 1);
                }
                else {
                    _result = -1;
                }
            }
            else if (_compare1 <= _compare2) {
                _result = ((_compare1 == _compare2) ? 0 : 1);
            }
            else {
                _result = -1;
            }
        }
        else if (this._Ascending) {
            // String order is lexicographic, so "10" sorts before "9".
            _result = _compareMap1.get(this._key).toString().compareTo(_compareMap2.get(this._key).toString());
        }
        else {
            _result = _compareMap2.get(this._key).toString().compareTo(_compareMap1.get(this._key).toString());
        }
        return _result;
    }
}
