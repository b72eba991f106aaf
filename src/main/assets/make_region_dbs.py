#!/usr/bin/env python3
# Builds the two region databases shipped in assets (copied to the app's database dir by
# MoveAssets2DataFolder at start-up):
#   area.db     table area(f_id, f_name, f_parent, f_order): provinces have f_parent 0, cities
#               point at their province, districts at their city (read by AreaManager).
#   cityName.db table city(cityId, cityName, nameSort): the city list of AreaActivity, nameSort
#               being the upper-case initial the index groups by (read by CitySQLiteTemplate).
# A handful of rows only. Run: python3 make_region_dbs.py  (rewrites both files beside it)
import os
import sqlite3

HERE = os.path.dirname(os.path.abspath(__file__))

# (f_id, f_name, f_parent, f_order)
AREA = [
    (1, "北京市", 0, 1),
    (2, "广东省", 0, 2),
    (3, "浙江省", 0, 3),
    (4, "安徽省", 0, 4),
    (101, "北京市", 1, 1),
    (201, "广州市", 2, 1),
    (202, "深圳市", 2, 2),
    (301, "杭州市", 3, 1),
    (302, "宁波市", 3, 2),
    (401, "合肥市", 4, 1),
    (402, "安庆市", 4, 2),
    (10101, "东城区", 101, 1),
    (10102, "西城区", 101, 2),
    (10103, "朝阳区", 101, 3),
    (20101, "天河区", 201, 1),
    (20102, "越秀区", 201, 2),
    (20201, "南山区", 202, 1),
    (20202, "福田区", 202, 2),
    (30101, "西湖区", 301, 1),
    (30102, "上城区", 301, 2),
    (30201, "海曙区", 302, 1),
    (30202, "鄞州区", 302, 2),
    (40101, "蜀山区", 401, 1),
    (40102, "包河区", 401, 2),
    (40201, "迎江区", 402, 1),
    (40202, "大观区", 402, 2),
]

# (cityId, cityName, nameSort)
CITY = [
    (402, "安庆", "A"),
    (101, "北京", "B"),
    (201, "广州", "G"),
    (301, "杭州", "H"),
    (401, "合肥", "H"),
    (302, "宁波", "N"),
    (202, "深圳", "S"),
]


def build(name, create_sql, insert_sql, rows):
    path = os.path.join(HERE, name)
    if os.path.exists(path):
        os.remove(path)
    con = sqlite3.connect(path)
    con.execute(create_sql)
    con.executemany(insert_sql, rows)
    # Matches the helpers' DB_VERSION, so SQLiteOpenHelper opens the copied file as it is.
    con.execute("PRAGMA user_version = 1")
    con.commit()
    con.close()


build("area.db",
      "CREATE TABLE area (f_id INTEGER PRIMARY KEY, f_name TEXT NOT NULL, f_parent INTEGER NOT NULL, f_order INTEGER)",
      "INSERT INTO area (f_id, f_name, f_parent, f_order) VALUES (?, ?, ?, ?)", AREA)
build("cityName.db",
      "CREATE TABLE city (cityId INTEGER PRIMARY KEY, cityName TEXT NOT NULL, nameSort TEXT NOT NULL)",
      "INSERT INTO city (cityId, cityName, nameSort) VALUES (?, ?, ?)", CITY)
